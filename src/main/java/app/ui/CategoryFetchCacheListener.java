/*
 * Wraps a category fetch listener so that each successful page is cached on the provider before it
 * is forwarded. When the fetch is not a refresh, a follow-up coroutine is launched in the
 * provider's scope after either callback: DoFetchCategoryCoroutine on success and
 * DoFetchCategoryFailCoroutine on failure. Both get the fixed effect type and page size.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchCategoryEffectListener;
import com.ss.android.ugc.effectmanager.effect.model.CategoryPageModel;

public final class CategoryFetchCacheListener implements IFetchCategoryEffectListener {
    public final DefaultResourceProvider provider;
    public final IFetchCategoryEffectListener listener;
    public final boolean refresh;
    public final String categoryName;
    public final int pageIndex;
    public final String panelName;
    public final String effectType;
    /**
     * Page size passed to both follow-up coroutines; it is fixed at 15 whatever the caller asked
     * for.
     */
    public final int pageSize = 15;

    public CategoryFetchCacheListener(DefaultResourceProvider provider, CategoryFetchListener listener,
                                      boolean refresh, String categoryName, int pageIndex, String panelName) {
        this.provider = provider;
        this.listener = listener;
        this.refresh = refresh;
        this.effectType = "effecttoolsticker";
        this.categoryName = categoryName;
        this.pageIndex = pageIndex;
        this.panelName = panelName;
    }

    @Override
    public void onSuccess(CategoryPageModel categoryPageModel) {
        provider.cacheCategoryPage(categoryPageModel);
        listener.onSuccess(categoryPageModel);
        // The launch comes after the cache call and the forward, so the follow-up starts only once
        // the listener has been notified.
        if (!refresh) CoroutineLauncher.launch(
                provider.scope, null, null,
                new DoFetchCategoryCoroutine(
                        provider, effectType, categoryName, pageSize, pageIndex, panelName, null), 3);
    }

    @Override
    public void onFail(ExceptionResult exceptionResult) {
        // Unlike onSuccess, nothing is cached on failure; the listener is told first, then the
        // failure follow-up is launched unless this is a refresh.
        listener.onFail(exceptionResult);
        if (!refresh) CoroutineLauncher.launch(
                provider.scope, null, null,
                new DoFetchCategoryFailCoroutine(
                        provider, effectType, categoryName, pageSize, pageIndex, panelName, null), 3);
    }
}
