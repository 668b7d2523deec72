/*
 * Focus listener that reports an "edit"/"poll" event with the captured state's traceId each time
 * the view gains focus; losing focus reports nothing.
 */
package app.ui;

import android.view.View;

public final class PollFocusLogger implements View.OnFocusChangeListener {
    public final PostTopicViewState item;

    public PollFocusLogger(PostTopicViewState state) {
        this.item = state;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        if (z) {
            SubSpaceTrackerB.reportEvent("edit", "poll", this.item.traceId);
        }
    }
}
