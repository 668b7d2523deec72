/*
 * LiveData observer that ignores the emitted value. While the setting value is non-negative, it
 * refreshes the feed controller's player if that player is currently playing.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.ss.android.ugc.aweme.feed.controller.BaseController;
import com.ss.android.ugc.aweme.feed.panel.BaseListFragmentPanel;
import com.ss.android.ugc.aweme.feed.panel.FullFeedFragmentPanel;

public final class FullFeedLiveObserver implements Observer {

    public final FullFeedFragmentPanel panel;

    public FullFeedLiveObserver(FullFeedFragmentPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onChanged(Object obj) {
        BaseListFragmentPanel target = this.panel;
        // Example: a setting of -1 skips the refresh, and 0 or more allows it. The controller must
        // implement both PlayTimeSource and PlayerHost for the casts to succeed.
        if (((Number) FeedObserverSetting.lazyValue.getValue()).intValue() >= 0) {
            BaseController controller = target.feedController;
            if (controller != null && ((PlayTimeSource) controller).isPlaying3()) {
                ((PlayerHost) target.feedController).refreshPlayer();
            }
        }
    }
}
