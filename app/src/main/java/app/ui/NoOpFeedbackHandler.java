/*
 * FeedbackHandler that does nothing, shared as one instance: it reports no submission, returns an
 * empty URL and ignores every event callback.
 */
package app.ui;

import java.util.List;

public final class NoOpFeedbackHandler implements FeedbackHandler {
    public static final NoOpFeedbackHandler INSTANCE = new NoOpFeedbackHandler();

    @Override
    public String getFeedbackUrl(ChatMessage4 message) {
        // Returns an empty string for every message instead of a feedback link.
        return "";
    }

    @Override
    public boolean submitFeedback(ChatMessage4 message, List<? extends ChatMessage4> messages) {
        // Always false, whatever message or list is passed.
        return false;
    }

    @Override
    public void onFeedbackTextChanged(String text) {
    }

    @Override
    public void onFeedbackVisibilityChanged(ChatMessage4 message, boolean isVisible) {
    }

    @Override
    public void onFeedbackDismissed(ChatMessage4 message) {
    }
}
