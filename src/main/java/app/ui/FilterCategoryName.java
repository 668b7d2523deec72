/*
 * Finds the name of the category a filter belongs to, using the resource type from the pair's
 * repository; returns null when the pair is null or no category is found.
 */
package app.ui;

import com.ss.android.ugc.aweme.filter.FilterBean;
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryResponse;

import kotlin.Pair;

public final class FilterCategoryName {
    public static final String getCategoryName(Pair<? extends FilterBean, FilterSourceData> pair) {
        if (pair == null) {
            return null;
        }
        ResType filterInfo = pair.getSecond().repository.getResType();
        EffectCategoryResponse category = FilterUtilsKt.findCategoryForFilter(pair.getFirst(), filterInfo);
        return category != null ? category.getName() : null;
    }
}
