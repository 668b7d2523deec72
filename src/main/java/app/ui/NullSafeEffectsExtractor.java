package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.CategoryEffectModel;
import com.ss.android.ugc.effectmanager.effect.model.CategoryPageModel;

/** Extracts a page's effect list; empty when the page or its category model is missing. */
public final class NullSafeEffectsExtractor extends CategoryPageConverter {
    @Override
    public final Object convert(CategoryPageModel model) {
        if (model == null) {
            return ImmutableEmptyList.INSTANCE;
        }
        CategoryEffectModel wrapper = model.getCategoryEffects();
        if (wrapper == null) {
            return ImmutableEmptyList.INSTANCE;
        }
        // The list is returned as is and is not copied.
        return wrapper.getEffects();
    }
}
