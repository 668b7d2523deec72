/*
 * Receives one page of panel assets, shows it in the view, and decides whether to keep paging
 * through the shared page state. After each page that fits under the page size while the response
 * reports more items, the state's cursor is replaced by the response cursor and the next page is
 * requested through the state's fetchPanel, unless LazyBoolSwitchM is on. Otherwise only the
 * assets that still fit are shown, and the cursor resets to zero. When GridToggle is on and
 * caching was requested, each page's full asset list is also stored by a background IO task.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.mvtemplate.core.TemplateCategoryData;

import java.util.List;

/**
 * Passes fetched panel assets to the [view] and keeps fetching pages through [fetchPanel] while more are available.
 */
public final class AssetPanelCallback implements TemplateFetchCallback2 {

    /**
     * Page state shared across calls; onSuccess and onFailed both read and write its cursor.
     */
    public final PageState5 state;

    public final AssetPanelView view;

    public final MixEditingFetchCategoryParam param;

    public final boolean shouldCache;

    /**
     * Passed unchanged to MixEditingCacheStoreTask together with the received asset list.
     */
    public final int position;

    public AssetPanelCallback(PageState5 state, AssetPanelView view, MixEditingFetchCategoryParam param, boolean shouldCache, int position) {
        this.state = state;
        this.view = view;
        this.param = param;
        this.shouldCache = shouldCache;
        this.position = position;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onSuccess(List list, Object o, DefaultCategoryInfo assetResponse) {
        List<MixAsset> assetList;
        boolean hasMore;
        // A null response or a null asset list breaks the precondition and throws instead of
        // reaching the view.
        if (assetResponse == null || (assetList = (List<MixAsset>) assetResponse.assets) == null) {
            throw new IllegalArgumentException("mix asset will not be null here, already handled".toString());
        } else {
            if (assetResponse != null) {
                hasMore = assetResponse.hasMore;
            } else {
                hasMore = false;
            }
            ToolsLog.info(LogTags.MIX_EDITING, StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("[fetchAllPanelData]mix asset list size=").append(assetList.size()).append(", hasMore=").append(hasMore)));
            // Paging continues only while the cursor plus this page's size stays under the page
            // size; for example, cursor 20, 10 assets and page size 50 give 30 < 50, so paging
            // continues.
            boolean enableCursor = state.cursor + assetList.size() < ((Number) state.pageSizeDelegate.getValue()).intValue();
            if (enableCursor && hasMore) {
                view.showAssets(assetList, new MixEditingFetchCategoryResultExtra(true, assetResponse != null ? assetResponse.requestId : null));
                // When more pages follow, the response must carry the next cursor; without it the
                // cursor cannot advance and the method throws.
                Integer cursor = assetResponse != null ? assetResponse.cursor : null;
                if (cursor == null) {
                    throw new IllegalArgumentException("mix asset will not be null here".toString());
                }
                state.cursor = cursor;
                // With LazyBoolSwitchM on, the next page is not requested here and the cursor
                // keeps its new value.
                if (!LazyBoolSwitchM.isEnabled()) {
                    state.fetchPanel(param, view);
                }
            } else {
                // On the last page only as many assets as still fit are shown; for example, page
                // size 50 and cursor 45 keep the first 5, and a cursor at or past 50 shows an
                // empty list.
                int itemsRemaining = ((Number) state.pageSizeDelegate.getValue()).intValue() - state.cursor;
                List<MixAsset> mixAssetsToKeep = itemsRemaining > 0 ? ListUtils17.take(assetList, itemsRemaining) : EmptyList2.INSTANCE;
                view.showAssets(mixAssetsToKeep, new MixEditingFetchCategoryResultExtra(false, assetResponse != null ? assetResponse.requestId : null));
                ToolsLog.info(LogTags.MIX_EDITING, StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("[fetchAllPanelData]pagination finished, assetsToKeep=").append(mixAssetsToKeep.size()).append(", cursor=").append(state.cursor).append(", pageSize=").append(state.getPageSize())));
                // The reset lets the next fetch start from position zero.
                state.cursor = 0;
            }

            // Caches the whole received list, not the trimmed one, on a coroutine scope using the
            // IO dispatcher.
            if (GridToggle.isEnabled() && shouldCache) {
                CoroutineLauncher4.launch(CoroutineScopeFactory2.create(BackgroundDispatcher.IO), null, null, new MixEditingCacheStoreTask(position, assetList, null), 3);
            }
            return;
        }
    }

    @Override
    public void onFailed(Object o) {
        FetchErrorData error = (FetchErrorData) o;
        view.showError(error);
        // The cursor resets on failure only when LazyBoolSwitchM is off.
        if (!LazyBoolSwitchM.isEnabled()) {
            state.cursor = 0;
        }
    }

    @Override
    public void onCacheLoaded(List list, CategoryListResult categoryListResult, TemplateCategoryData templateCategoryData, List list2, TemplateTabFetchTemplateResultExtra templateTabFetchTemplateResultExtra) {
    }

}
