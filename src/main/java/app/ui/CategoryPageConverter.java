/*
 * Declares conversion of a category page model into T. Loading this class constructs one
 * DefaultCategoryPageConverter and discards it.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.CategoryPageModel;

public abstract class CategoryPageConverter<T> extends EffectConverterBase<T> {
   static {
      new DefaultCategoryPageConverter();
   }

   public abstract T convert(CategoryPageModel model);
}
