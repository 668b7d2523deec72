/*
 * Kotlin one-argument property reference, shared through its INSTANCE singleton, whose get casts
 * its argument to HolderEventSource and returns its onHolderUnSelectedEvent field; any other
 * argument type throws ClassCastException.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class HolderUnSelectedEventRefG extends PropertyReference1Impl {
   public static final HolderUnSelectedEventRefG INSTANCE = new HolderUnSelectedEventRefG();

   @Override
   public Object get(Object source) {
      return ((HolderEventSource) source).onHolderUnSelectedEvent;
   }

   public HolderUnSelectedEventRefG() {
      super(HolderEventSource.class, "onHolderUnSelectedEvent",
            "getOnHolderUnSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }
}
