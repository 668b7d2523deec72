/*
 * Resets the insert cache component's scroll tracking whenever the feed refreshes. Only onRefresh
 * acts; every other feed callback is empty.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.component.InsertCacheWhenPlayLagComponent;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

public final class InsertCacheFeedListener implements FeedEventListener {
    public final InsertCacheWhenPlayLagComponent component;

    public InsertCacheFeedListener(InsertCacheWhenPlayLagComponent component) {
        this.component = component;
    }

    @Override
    public final void onRefresh(List<? extends Aweme> refreshList) {
        // A refreshed list starts again at position 0, so the farthest position is reset and the
        // back-scroll flag is cleared. Without this, InsertCachePageListener would compare new
        // positions against the old list's maximum and mark forward moves as scrolling back.
        component.lastPosition = 0;
        component.scrolledBack = false;
    }

    @Override
    public final void onLoadStart() {
    }

    @Override
    public final void onLoadMore(List<? extends Aweme> moreList) {
    }

    @Override
    public final void onLoadFinish() {
    }

    @Override
    public final void onEmpty() {
    }

    @Override
    public final void onLoadError() {
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onDetach() {
    }
}
