/*
 * Kotlin property reference whose get casts its argument to HolderEventSource and returns that
 * object's onHolderSelectedEvent field; callers use the single shared INSTANCE.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class HolderSelectedEventProperty extends PropertyReference1Impl {
   public static final HolderSelectedEventProperty INSTANCE = new HolderSelectedEventProperty();

   @Override
   public final Object get(Object source) {
      return ((HolderEventSource)source).onHolderSelectedEvent;
   }

   public HolderSelectedEventProperty() {
      super(HolderEventSource.class, "onHolderSelectedEvent", "getOnHolderSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }
}
