/*
 * Provides one shared Kotlin property reference that reads the categoryIconLoading event field
 * from an EffectEditState; get throws ClassCastException for any other type.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class CategoryIconLoadingProperty extends PropertyReference1Impl {
   public static final CategoryIconLoadingProperty INSTANCE = new CategoryIconLoadingProperty();

   @Override
   public Object get(Object obj) {
      return ((EffectEditState) obj).categoryIconLoading;
   }

   public CategoryIconLoadingProperty() {
      super(EffectEditState.class, "categoryIconLoading", "getCategoryIconLoading()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }
}
