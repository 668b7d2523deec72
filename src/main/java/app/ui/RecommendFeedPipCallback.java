/*
 * Passes picture-in-picture feed outcomes to the component's pending FeedLoadCallback and then
 * clears it, so only the first outcome reaches that callback. A failure is passed on as onError
 * with a null exception.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.panel.pip.RecommendFeedPipComponent;

public final class RecommendFeedPipCallback implements PipCallBack {
    public final RecommendFeedPipComponent component;

    public RecommendFeedPipCallback(RecommendFeedPipComponent component) {
        this.component = component;
    }

    @Override
    public final void onEmpty() {
        FeedLoadCallback cb = this.component.callback;
        if (cb != null) {
            cb.onEmpty();
        }
        this.component.callback = null;
    }

    @Override
    public final void onFailed() {
        FeedLoadCallback cb = this.component.callback;
        if (cb != null) {
            cb.onError(null);
        }
        this.component.callback = null;
    }
}
