/*
 * Callback that receives loaded filter categories, with each effect category response mapped to
 * its list of filter beans.
 */
package app.ui;

import com.ss.android.ugc.aweme.filter.FilterBean;
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryResponse;

import java.util.List;
import java.util.Map;

public interface FilterCategoryCallback {
    void onCategoriesLoaded(Map<EffectCategoryResponse, ? extends List<? extends FilterBean>> map);
}
