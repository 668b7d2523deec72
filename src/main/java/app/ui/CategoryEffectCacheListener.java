/*
 * Wraps a category-effect fetch listener. A successful fetch is recorded in the shared
 * EffectPlatformCaching singleton before the result reaches the wrapped listener. Failures pass
 * straight through without touching the cache.
 */
package app.ui;

import com.ss.android.ugc.aweme.effectplatform.EffectPlatformCaching;
import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchCategoryEffectListener;

public final class CategoryEffectCacheListener implements IFetchCategoryEffectListener {
    public final IFetchCategoryEffectListener listener;
    public final String category;
    public final String channel;

    public CategoryEffectCacheListener(IFetchCategoryEffectListener callback,
                                       String category, String channel) {
        this.listener = callback;
        this.category = category;
        this.channel = channel;
    }

    @Override
    public final void onSuccess(Object result) {
        // With no channel, the category is marked as a fetched panel; otherwise the category and
        // channel pair is marked. The mark is made before forwarding, so the caller already sees
        // the updated cache.
        if (channel == null || channel.length() == 0) {
            EffectPlatformCaching.getInstance().markPanelFetched(category);
        } else {
            EffectPlatformCaching.getInstance().markCategoryFetched(category, channel);
        }
        listener.onSuccess(result);
    }

    @Override
    public final void onFail(ExceptionResult exceptionResult) {
        this.listener.onFail(exceptionResult);
    }
}
