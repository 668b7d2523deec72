/*
 * Kotlin one-argument property reference, shared through INSTANCE, whose get casts its argument to
 * HolderEventSource and returns its onHolderSelectedEvent field; any other argument type throws
 * ClassCastException.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class HolderSelectedEventRefI extends PropertyReference1Impl {
   public static final HolderSelectedEventRefI INSTANCE = new HolderSelectedEventRefI();

   @Override
   public Object get(Object source) {
      return ((HolderEventSource) source).onHolderSelectedEvent;
   }

   public HolderSelectedEventRefI() {
      super(HolderEventSource.class, "onHolderSelectedEvent",
            "getOnHolderSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }
}
