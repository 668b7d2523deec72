/*
 * Event object whose constructor fixes its event name to click_search_feedback; FeedbackReporter
 * fills in its parameters and sends it.
 */
package app.ui;

public final class ClickSearchFeedbackEvent extends BaseEventObject<ClickSearchFeedbackEvent> {
    public ClickSearchFeedbackEvent() {
        super("click_search_feedback");
    }
}
