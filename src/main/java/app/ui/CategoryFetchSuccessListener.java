/*
 * IFetchCategoryEffectListener whose constructor captures the request's effect type, category,
 * page, count and panel. After a successful non-refresh fetch, those same values are handed to
 * FetchSublistCoroutine, launched in the provider's scope. Failures are only forwarded, with
 * nothing cached or launched.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchCategoryEffectListener;
import com.ss.android.ugc.effectmanager.effect.model.CategoryPageModel;

/** Caches the page model, forwards it, and launches a follow-up coroutine when not refreshing. */
public final class CategoryFetchSuccessListener implements IFetchCategoryEffectListener {
    public final DefaultResourceProvider provider;
    public final IFetchCategoryEffectListener listener;
    public final boolean refresh;
    public final String effectType;
    public final String categoryName;
    public final int page;
    public final int count;
    public final String panelName;

    public CategoryFetchSuccessListener(DefaultResourceProvider provider, CategoryPageFetchListener listener,
                                        boolean refresh, String effectType, String categoryName,
                                        int page, int count, String panelName) {
        this.provider = provider;
        this.listener = listener;
        this.refresh = refresh;
        this.effectType = effectType;
        this.categoryName = categoryName;
        this.page = page;
        this.count = count;
        this.panelName = panelName;
    }

    @Override
    public void onSuccess(CategoryPageModel model) {
        provider.cacheCategoryPage(model);
        listener.onSuccess(model);
        // With refresh true, the callback ends after forwarding; otherwise the launch happens
        // after the listener has already seen the page.
        if (!refresh) CoroutineLauncher.launch(
                provider.scope, null, null,
                new FetchSublistCoroutine(
                        provider, effectType, categoryName, page, count, panelName, null), 3);
    }

    /**
     * Failure only forwards; no coroutine is launched even when refresh is false, unlike
     * CategoryFetchCacheListener.
     */
    @Override
    public void onFail(ExceptionResult exceptionResult) {
        listener.onFail(exceptionResult);
    }
}
