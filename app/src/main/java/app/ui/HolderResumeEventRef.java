/*
 * Kotlin one-argument property reference, shared through INSTANCE, whose get casts its argument to
 * HolderEventSource and returns its onHolderResumeEvent field; any other argument type throws
 * ClassCastException.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class HolderResumeEventRef extends PropertyReference1Impl {
   public static final HolderResumeEventRef INSTANCE = new HolderResumeEventRef();

   @Override
   public Object get(Object source) {
      return ((HolderEventSource) source).onHolderResumeEvent;
   }

   public HolderResumeEventRef() {
      super(HolderEventSource.class, "onHolderResumeEvent",
            "getOnHolderResumeEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }
}
