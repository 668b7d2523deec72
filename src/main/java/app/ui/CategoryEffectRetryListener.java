/*
 * Forwards the result of a cache-first category-effect fetch built by fetchCategoryEffectInternal.
 * On a cache failure it repeats the request through the effect manager's network
 * fetchCategoryEffect. The constructor's sortType receives the caller's versionCode, and params
 * holds the merged request parameters.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchCategoryEffectListener;

import java.util.Map;

public final class CategoryEffectRetryListener implements IFetchCategoryEffectListener {
    public final EffectSdkManager manager;
    public final IFetchCategoryEffectListener listener;
    public final String category;
    public final String channel;
    public final int cursor;
    public final int pageSize;
    public final int offset;
    public final String sortType;
    public final Map params;

    public CategoryEffectRetryListener(EffectSdkManager manager, IFetchCategoryEffectListener listener,
                                       String category, String channel,
                                       int cursor, int pageSize, int offset, String sortType,
                                       Map params) {
        this.manager = manager;
        this.listener = listener;
        this.category = category;
        this.channel = channel;
        this.cursor = cursor;
        this.pageSize = pageSize;
        this.offset = offset;
        this.sortType = sortType;
        this.params = params;
    }

    @Override
    public final void onFail(ExceptionResult error) {
        // Both are checked here because the network retry dereferences effectManager. If either is
        // missing, the caller gets the standard -1 init failure and no retry is made.
        if (manager.effectManager == null || !manager.initialized) {
            listener.onFail(EffectSdkManager.createInitFailedResult());
            return;
        }
        // A retry success is marked in the cache under category and channel before it reaches the
        // listener. The original cache error is not passed on.
        CategoryEffectCacheListener cacheListener = new CategoryEffectCacheListener(
                listener, category, channel);
        manager.effectManager.fetchCategoryEffect(category, channel,
                cursor, pageSize, offset, sortType, params, cacheListener);
    }

    @Override
    public final void onSuccess(Object result) {
        listener.onSuccess(result);
    }
}
