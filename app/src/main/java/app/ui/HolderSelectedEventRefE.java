/*
 * Kotlin one-argument property reference, shared through INSTANCE, whose get casts its argument to
 * HolderEventSource and returns its onHolderSelectedEvent field; any other argument type throws
 * ClassCastException.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class HolderSelectedEventRefE extends PropertyReference1Impl {
   public static final HolderSelectedEventRefE INSTANCE = new HolderSelectedEventRefE();

   @Override
   public Object get(Object source) {
      return ((HolderEventSource) source).onHolderSelectedEvent;
   }

   public HolderSelectedEventRefE() {
      super(HolderEventSource.class, "onHolderSelectedEvent",
            "getOnHolderSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }
}
