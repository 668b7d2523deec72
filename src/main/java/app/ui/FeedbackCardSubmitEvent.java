/*
 * Survey event logger fixed to the feedback_card_submit event name, with VERSION zero.
 */
package app.ui;

public final class FeedbackCardSubmitEvent extends SurveyEventLogger2<FeedbackCardSubmitEvent> {
    public static final int VERSION = 0;

    public FeedbackCardSubmitEvent() {
        super("feedback_card_submit");
    }
}
