/*
 * Adapter handed to the effect SDK's category fetch. Success updates the provider's page cache
 * before the wrapped listener runs, while failure goes straight to the listener with no cache
 * change and no follow-up work.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchCategoryEffectListener;
import com.ss.android.ugc.effectmanager.effect.model.CategoryPageModel;

/** Caches the returned page model and forwards both callbacks to the wrapped listener. */
public final class CategoryFetchForwarder implements IFetchCategoryEffectListener {
    public final DefaultResourceProvider provider;
    public final IFetchCategoryEffectListener listener;

    /**
     * The listener is stored under the SDK interface type, so only the
     * IFetchCategoryEffectListener callbacks are ever called on it.
     */
    public CategoryFetchForwarder(DefaultResourceProvider provider, CategoryPageFetchListener listener) {
        this.provider = provider;
        this.listener = listener;
    }

    @Override
    public void onSuccess(CategoryPageModel model) {
        provider.cacheCategoryPage(model);
        listener.onSuccess(model);
    }

    @Override
    public void onFail(ExceptionResult exceptionResult) {
        listener.onFail(exceptionResult);
    }
}
