/*
 * Kotlin one-argument property reference, shared through its INSTANCE singleton, whose get casts
 * its argument to HolderEventSource and returns its onHolderUnSelectedEvent field; any other
 * argument type throws ClassCastException.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class HolderUnSelectedEventRefB extends PropertyReference1Impl {
   public static final HolderUnSelectedEventRefB INSTANCE = new HolderUnSelectedEventRefB();

   @Override
   public Object get(Object source) {
      return ((HolderEventSource) source).onHolderUnSelectedEvent;
   }

   public HolderUnSelectedEventRefB() {
      super(HolderEventSource.class, "onHolderUnSelectedEvent",
            "getOnHolderUnSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }
}
