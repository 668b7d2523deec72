/*
 * Survey event logger whose constructor fixes the event name to feedback_card_close.
 */
package app.ui;

public final class FeedbackCardCloseEvent extends SurveyEventLogger2<FeedbackCardCloseEvent> {
    public FeedbackCardCloseEvent() {
        super("feedback_card_close");
    }
}
