/*
 * Turns a category page model into a plain effect list for callers of
 * CategoryPageConverter.convert. Each null step in the chain from page to category model to
 * effects yields the same ImmutableEmptyList instance.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.CategoryEffectModel;
import com.ss.android.ugc.effectmanager.effect.model.CategoryPageModel;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.List;

/** Extracts a page's effect list, empty when any part of it is missing. */
public final class CategoryEffectsExtractor extends CategoryPageConverter {
    @Override
    public final Object convert(CategoryPageModel model) {
        if (model == null) {
            return ImmutableEmptyList.INSTANCE;
        }
        CategoryEffectModel inner = model.getCategoryEffects();
        if (inner == null) {
            return ImmutableEmptyList.INSTANCE;
        }
        List<Effect> list = inner.getEffects();
        if (list == null) {
            return ImmutableEmptyList.INSTANCE;
        }
        // A non-null list is returned as is, so callers get the model's own list object and not a
        // copy.
        return list;
    }
}
