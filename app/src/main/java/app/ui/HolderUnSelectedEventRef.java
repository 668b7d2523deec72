/*
 * Kotlin one-argument property reference, shared through its INSTANCE singleton, whose get casts
 * its argument to HolderEventSource and returns its onHolderUnSelectedEvent field; any other
 * argument type throws ClassCastException.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class HolderUnSelectedEventRef extends PropertyReference1Impl {
   public static final HolderUnSelectedEventRef INSTANCE = new HolderUnSelectedEventRef();

   @Override
   public Object get(Object source) {
      return ((HolderEventSource) source).onHolderUnSelectedEvent;
   }

   public HolderUnSelectedEventRef() {
      super(HolderEventSource.class, "onHolderUnSelectedEvent",
            "getOnHolderUnSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }
}
