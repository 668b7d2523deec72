/*
 * Implements StateMarker and keeps the FeedbackPanelConfig passed to its constructor in a public
 * final field.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.ai.impl.smartreply.feedbackpanel.FeedbackPanelConfig;

public final class FeedbackPanelHolder implements StateMarker {
    public final FeedbackPanelConfig config;

    public FeedbackPanelHolder(FeedbackPanelConfig feedbackPanelConfig) {
        config = feedbackPanelConfig;
    }
}
