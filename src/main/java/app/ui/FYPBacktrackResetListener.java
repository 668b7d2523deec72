/*
 * Feed listener that zeroes the component's backtrack and pending counts on every refresh; every
 * other feed callback does nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.component.FYPBacktrackMobComponent;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

public final class FYPBacktrackResetListener implements FeedEventListener {
    public final FYPBacktrackMobComponent component;

    public FYPBacktrackResetListener(FYPBacktrackMobComponent component) {
        this.component = component;
    }

    @Override
    public final void onRefresh(List<? extends Aweme> list) {
        // The refreshed list is never inspected, so an empty or null list still resets both
        // counters together.
        FYPBacktrackMobComponent component = this.component;
        component.backtrackCount = 0;
        component.pendingCount = 0;
    }

    /**
     * Lifecycle and load-more callbacks leave the counts untouched; only trim events lower them
     * between refreshes.
     */
    @Override
    public final void onStart() {}

    @Override
    public final void onStop() {}

    @Override
    public final void onResume() {}

    @Override
    public final void onLoadMore(List<? extends Aweme> list) {}

    @Override
    public final void onEmpty() {}

    @Override
    public final void onDetach() {}

    @Override
    public final void onDestroy() {}
}
