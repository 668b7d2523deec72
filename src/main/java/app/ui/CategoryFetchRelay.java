/*
 * SDK category callback that fills the provider's page cache on success and then notifies the
 * callback. Failure skips the cache and launches nothing.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchCategoryEffectListener;
import com.ss.android.ugc.effectmanager.effect.model.CategoryPageModel;

/**
 * Forwards SDK callbacks to the wrapped listener, caching the returned page model.
 */
public final class CategoryFetchRelay implements IFetchCategoryEffectListener {
    public final DefaultResourceProvider provider;
    public final IFetchCategoryEffectListener callback;

    public CategoryFetchRelay(DefaultResourceProvider provider, CategoryPageFetchListener callback) {
        this.provider = provider;
        this.callback = callback;
    }

    @Override
    public void onSuccess(CategoryPageModel model) {
        // The cache call comes first, so if it throws, the callback never receives the page.
        provider.cacheCategoryPage(model);
        callback.onSuccess(model);
    }

    @Override
    public void onFail(ExceptionResult exceptionResult) {
        callback.onFail(exceptionResult);
    }
}
