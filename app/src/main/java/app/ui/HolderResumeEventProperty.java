/*
 * Kotlin property reference whose get casts its argument to HolderEventSource and returns that
 * object's onHolderResumeEvent field; callers use the single shared INSTANCE.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class HolderResumeEventProperty extends PropertyReference1Impl {
   public static final HolderResumeEventProperty INSTANCE = new HolderResumeEventProperty();

   @Override
   public final Object get(Object source) {
      return ((HolderEventSource)source).onHolderResumeEvent;
   }

   public HolderResumeEventProperty() {
      super(HolderEventSource.class, "onHolderResumeEvent", "getOnHolderResumeEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }
}
