/*
 * FeedView3 implementation whose callbacks do nothing: it reports no current item, never a pending
 * update, and returns fixed values from its observe methods.
 */
package app.ui;

import android.os.Message;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;
import java.util.Map;

public final class NoOpFeedListener implements FeedView3 {
    @Override
    public final void onControllerBound(FeedCacheReplacer controller) {}

    @Override
    public final void onLoadingChanged(boolean loading) {}

    @Override
    public final void onUpdateType(FeedUpdateType updateType) {}

    @Override
    public final void onItemsChanged(int position, List<? extends Aweme> items) {}

    @Override
    public final void onStateChanged(boolean refreshing, boolean loadingMore, boolean hasMore) {}

    /**
     * Always null, so callers must treat the feed as having no current item.
     */
    @Override
    public final Aweme getCurrentItem() {
        return null;
    }

    @Override
    public final void onVisibilityChanged(boolean visible) {}

    @Override
    public final boolean hasPendingUpdate() {
        return false;
    }

    @Override
    public final void onRefreshStart() {}

    @Override
    public final void onCacheUpdate(long timestamp, List items) {}

    /**
     * Unlike the other members, returns a real stream that emits
     * LiveHotUpdateNoOpPublisher.INSTANCE whatever the arguments.
     */
    @Override
    public final Observable4 observeEvent(int id, String key1, String key2, Map map) {
        return Observable4.just(LiveHotUpdateNoOpPublisher.INSTANCE);
    }

    /**
     * Returns null rather than an empty stream, so callers must null-check the result.
     */
    @Override
    public final Observable4<Object> observeKey(String key) {
        return null;
    }

    @Override
    public final void onMessage(Message msg) {}

    @Override
    public final void remove(String s) {}
}
