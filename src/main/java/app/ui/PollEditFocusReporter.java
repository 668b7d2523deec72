/*
 * Sends the "edit" and "poll" event through SubSpaceTrackerA, tagged with the host state's
 * sourceId, whenever the view gains focus; focus loss is ignored, just as in
 * PollEditFocusListener.
 */
package app.ui;

import android.view.View;

public final class PollEditFocusReporter implements View.OnFocusChangeListener {
    public final TopicSelectionState host;

    public PollEditFocusReporter(TopicSelectionState sourceState) {
        this.host = sourceState;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            SubSpaceTrackerA.reportEvent("edit", "poll", this.host.sourceId);
        }
    }
}
