/*
 * Turns the answer of a channel update check into a category-effect page load through
 * fetchCategoryEffectWithDefaults, using the page arguments captured at construction. A failed
 * check or a false result passes true as forceRefresh, which sends fetchCategoryEffectInternal
 * down its cache path. A true result passes false and wraps the listener in
 * CategoryEffectCacheListener, so a network success is recorded in the cache.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.ICheckChannelListener;

import java.util.Map;

public final class CategoryEffectFallbackListener implements ICheckChannelListener {
    public final EffectSdkManager manager;
    public final CategoryListenerWrapper listener;
    public final String category;
    public final String channel;
    public final int cursor;
    public final int pageSize;
    public final int offset;
    public final String sortType;
    public final Map params;

    public CategoryEffectFallbackListener(EffectSdkManager manager, CategoryListenerWrapper listener,
                                          String category, String channel,
                                          int cursor, int pageSize, int offset, Map params) {
        this.manager = manager;
        this.listener = listener;
        this.category = category;
        this.channel = channel;
        this.cursor = cursor;
        this.pageSize = pageSize;
        this.offset = offset;
        // This fixed string "0" is what every call below hands to fetchCategoryEffectWithDefaults
        // in its versionCode position.
        this.sortType = "0";
        this.params = params;
    }

    @Override
    public final void checkChannelFailed(ExceptionResult error) {
        manager.fetchCategoryEffectWithDefaults(category, channel,
                cursor, pageSize, offset, sortType, true, listener, params);
    }

    @Override
    public final void checkChannelSuccess(boolean cacheValid) {
        if (cacheValid) {
            manager.fetchCategoryEffectWithDefaults(category, channel,
                    cursor, pageSize, offset, sortType, false,
                    new CategoryEffectCacheListener(listener, category, channel), params);
        } else {
            manager.fetchCategoryEffectWithDefaults(category, channel,
                    cursor, pageSize, offset, sortType, true, listener, params);
        }
    }
}
