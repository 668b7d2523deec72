/*
 * Contract for the MV template data source: categories and the selected category, per-category
 * asset lists, the selected and current asset, paging loads, search, and tracking of shown items.
 * Many values come both as direct getters and as LiveDataSourceAdapter or LiveEvent streams for
 * observers. It extends ComponentMarker, so it fits the class bound of observeComponent, and
 * MvTemplateSource extends it with search source access and reset.
 */
package app.ui;

import com.bytedance.als.LiveEvent;
import com.ss.android.ugc.aweme.cutsame.CutsameDataItem;
import com.ss.android.ugc.aweme.tools.mvtemplate.core.TemplateCategoryData;
import com.ss.android.ugc.aweme.tools.mvtemplate.search.datasource.TemplateSearchNetApi;
import com.ss.android.ugc.effectmanager.effect.model.FilteredAsset;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * MV template repository API: categories, assets, loading and search.
 */
public interface MvTemplateRepository extends ComponentMarker
{
    /**
     * Interface fields are implicitly public static final, so this single
     * MvTemplateRepositoryDefaults instance is reachable as MvTemplateRepository.DEFAULT_INSTANCE.
     */
    MvTemplateRepositoryDefaults DEFAULT_INSTANCE = MvTemplateRepositoryDefaults.INSTANCE;

    TemplateCategoryData getSelectedCategory();

    FilteredAsset prefetch(MixAsset asset);

    LiveEvent<Integer> getIndexEvent();

    LiveDataSourceAdapter<List<TemplateCategoryData>> getCategoriesState();

    List<MixAsset> getAssetsByCategory(TemplateCategoryData category);

    LiveDataSourceAdapter<TemplateCategoryData> getSelectedCategoryState();

    /**
     * Keyed by category; each value pairs a TemplateGroup with that category's MixAsset list.
     */
    LiveDataSourceAdapter<Map<TemplateCategoryData, Pair<TemplateGroup, List<MixAsset>>>> getCategoryState();

    MixAsset getCurrentAsset();

    void clearCache();

    // Suspending call: the result is delivered through the continuation
    Object search(String query, SuspendContinuation<? super Boolean> continuation);

    void setActive(boolean active);

    void addAsset(MixAsset asset);

    LiveDataSourceAdapter<MixAsset> getSelectedAsset();

    boolean hasCategories();

    /**
     * The caller supplies the TemplateSearchNetApi through a ServiceProvider.
     */
    LiveDataSourceAdapter<SearchResult> getSearchResults(ServiceProvider<TemplateSearchNetApi> apiProvider);

    void selectAsset(MixAsset asset);

    LiveEvent<AssetEvent> getAssetEvent();

    void applyAsset(MixAsset asset, int idx, TemplateEventListener2 listener, TemplateCategoryData category, Function1<? super Boolean, Unit> callback);

    void selectCategory(TemplateCategoryData category);

    /**
     * Keyed by TemplateShowInfo, the same type getShownItems returns in a Set.
     */
    boolean isShown(TemplateShowInfo info);

    void setIndex(int index);

    void applyCutsame(CutsameDataItem item);

    Set<TemplateShowInfo> getShownItems();

    boolean isLoading();

    List<TemplateCategoryData> getCategories();

    boolean refreshCategory(TemplateCategoryData category, boolean force, boolean clear, boolean triggerRefresh, int animType, int pageIndex);

    boolean hasMore();

    Pair<FetchStatus4, FetchStatus4> getFetchStatus();

    void loadTemplates(boolean refresh, String source, int count, boolean useCache, TemplateLoadCallback callback);

    TrendingSearchViewModel getSearchViewModel();
}
