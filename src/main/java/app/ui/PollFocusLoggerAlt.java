/*
 * Reports the "edit"/"poll" event with the stored state's traceId only when z is true, that is, on
 * gaining focus, never on losing it.
 */
package app.ui;

import android.view.View;

public final class PollFocusLoggerAlt implements View.OnFocusChangeListener {
    public final PostTopicViewState $item;

    public PollFocusLoggerAlt(PostTopicViewState state) {
        this.$item = state;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        if (z) {
            SubSpaceTrackerB.reportEvent("edit", "poll", this.$item.traceId);
        }
    }
}
