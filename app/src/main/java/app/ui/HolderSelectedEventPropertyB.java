/*
 * Kotlin property reference whose get casts its argument to HolderEventSource and returns that
 * object's onHolderSelectedEvent field; callers use the single shared INSTANCE.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class HolderSelectedEventPropertyB extends PropertyReference1Impl {
   public static final HolderSelectedEventPropertyB INSTANCE = new HolderSelectedEventPropertyB();

   @Override
   public final Object get(Object source) {
      return ((HolderEventSource)source).onHolderSelectedEvent;
   }

   public HolderSelectedEventPropertyB() {
      super(HolderEventSource.class, "onHolderSelectedEvent", "getOnHolderSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }
}
