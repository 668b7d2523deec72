/*
 * Repository contract for effect panel data: categories, per-category effect models, horizontal
 * effect lists, search pages, recommended search words and effect counts. Most results are exposed
 * as LiveData, several wrapped in FetchResult7, so callers observe loads rather than receive
 * values directly. Plain getters return categories, cached categories, the effect map, update time
 * and single category models. Loading, pending and search-state flags are published as
 * MutableLiveData.
 */
package app.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ss.android.ugc.aweme.sticker.repository.params.FetchMode;
import com.ss.android.ugc.effectmanager.effect.model.CategoryEffectModel;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryModel;
import com.ss.android.ugc.effectmanager.effect.model.HorizontalEffectsModel;
import com.ss.android.ugc.effectmanager.effect.model.SearchEffectResponseV2;
import com.ss.ugc.effectplatform.model.net.RecommendSearchWordsResponse;

import java.util.List;
import java.util.Map;

public interface EffectRepository9 {
    MutableLiveData createSearchLiveData(String str, Map map,
                                         boolean z, boolean z2);

    LiveData<FetchResult7<RecommendSearchWordsResponse>> getRecommendWordsLiveData();

    LiveData<FetchResult7<SearchEffectResponseV2>> getSearchResultLiveData();

    /**
     * Category LiveData is kept in a map keyed by string, with one LiveData per key.
     */
    Map<String, LiveData<FetchResult7<CategoryEffectModel>>> getCategoryLiveDataMap();

    MutableLiveData getSearchLiveData();

    MutableLiveData getSearchStateLiveData();

    LiveData<Integer> getEffectCountLiveData(String str);

    /**
     * Search results and general effects are cached through separate methods.
     */
    void cacheSearchEffects(List<? extends Effect> list);

    void cacheEffects(List<? extends Effect> list);

    List<EffectCategoryModel> getCategories();

    List<EffectCategoryModel> getCachedCategories();

    long getUpdateTime();

    HorizontalEffectsModel getHorizontalEffects();

    MutableLiveData getLoadingLiveData();

    MutableLiveData getPendingLiveData();

    CategoryEffectModel getCategoryModel(String str);

    void setSelectedTags(List<String> list);

    List<EffectSearchWord> getSearchWords(String str);

    Map<String, Effect> getEffectMap();

    LiveData loadEffectsLiveData(String str, boolean z, boolean z2, boolean z3);

    LiveData<FetchResult7<HorizontalEffectsModel>> loadHorizontalEffects(List<String> list,
                                                                         boolean z,
                                                                         FetchMode fetchMode,
                                                                         Integer num);

    /**
     * Search pages take a keyword, a cursor, extra int and map arguments and two flags, and return
     * untyped LiveData.
     */
    LiveData loadSearchPage(boolean z, boolean z2, String keyword, int i,
                            int cursor, int i2, Map map);

    LiveData<List<EffectCategoryModel>> getCategoriesLiveData();
}
