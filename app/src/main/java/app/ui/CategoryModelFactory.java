/*
 * Builds an EffectCategoryModel with empty strings, empty lists, nulls and false, then passes it
 * to the caller's initializer to fill in before returning it.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryModel;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CategoryModelFactory {
   public static final EffectCategoryModel createCategoryModel(Function1<? super EffectCategoryModel, Unit> initializer) {
      EffectCategoryModel model = new EffectCategoryModel("", "", "", null, null, new ArrayList(), new ArrayList(), null, false, null);
      initializer.invoke(model);
      return model;
   }
}
