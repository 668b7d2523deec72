/*
 * Kotlin one-argument property reference, shared through INSTANCE, whose get casts its argument to
 * HolderEventSource and returns its onHolderSelectedEvent field; any other argument type throws
 * ClassCastException.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class HolderSelectedEventRefH extends PropertyReference1Impl {
   public static final HolderSelectedEventRefH INSTANCE = new HolderSelectedEventRefH();

   @Override
   public Object get(Object source) {
      return ((HolderEventSource) source).onHolderSelectedEvent;
   }

   public HolderSelectedEventRefH() {
      super(HolderEventSource.class, "onHolderSelectedEvent",
            "getOnHolderSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }
}
