/*
 * Callback that, on call, asks the full-feed panel to run its delayed work for its activity and
 * current target with the arguments 0 and 1200.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.panel.FullFeedFragmentPanel;

public final class FullFeedDelayedCall implements Callable0 {

    public final FullFeedFragmentPanel panel;

    public FullFeedDelayedCall(FullFeedFragmentPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void call() {
        // The current target is read when call runs, not when the callback is built.
        FullFeedFragmentPanel target = this.panel;
        target.runDelayed(
            target.activity,
            target.getCurrentTarget(),
            0L,
            1200L);
    }
}
