/*
 * Passes a category page model through unchanged and replaces null with an empty model that holds
 * an empty list.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.CategoryPageModel;

import java.util.ArrayList;

public final class DefaultCategoryPageConverter extends CategoryPageConverter {
   @Override
   public final Object convert(CategoryPageModel model) {
      return model == null ? new CategoryPageModel(null, new ArrayList(), null) : model;
   }
}
