/*
 * Contract for feedback on a chat message: submitting it, getting its URL, and hearing of
 * visibility, dismissal and text edits.
 */
package app.ui;

import java.util.List;

public interface FeedbackHandler {
    boolean submitFeedback(ChatMessage4 message, List<? extends ChatMessage4> list);

    String getFeedbackUrl(ChatMessage4 message);

    void onFeedbackVisibilityChanged(ChatMessage4 message, boolean isVisible);

    void onFeedbackDismissed(ChatMessage4 message);

    void onFeedbackTextChanged(String text);
}
