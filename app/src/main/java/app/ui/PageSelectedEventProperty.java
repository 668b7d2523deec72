/*
 * Kotlin property reference whose get casts its argument to HolderEventSource and returns that
 * object's onPageSelectedEvent field; callers use the single shared INSTANCE.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class PageSelectedEventProperty extends PropertyReference1Impl {
   public static final PageSelectedEventProperty INSTANCE = new PageSelectedEventProperty();

   @Override
   public final Object get(Object source) {
      return ((HolderEventSource)source).onPageSelectedEvent;
   }

   public PageSelectedEventProperty() {
      super(HolderEventSource.class, "onPageSelectedEvent", "getOnPageSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }
}
