/*
 * Kotlin property reference whose get casts its argument to HolderEventSource and returns that
 * object's onHolderUnSelectedEvent field; callers use the single shared INSTANCE.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class HolderUnSelectedEventPropertyB extends PropertyReference1Impl {
   public static final HolderUnSelectedEventPropertyB INSTANCE = new HolderUnSelectedEventPropertyB();

   @Override
   public final Object get(Object source) {
      return ((HolderEventSource)source).onHolderUnSelectedEvent;
   }

   public HolderUnSelectedEventPropertyB() {
      super(HolderEventSource.class, "onHolderUnSelectedEvent", "getOnHolderUnSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }
}
