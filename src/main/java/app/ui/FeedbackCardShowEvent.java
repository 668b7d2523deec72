/*
 * Survey event logger fixed to the feedback_card_show event name, with VERSION zero.
 */
package app.ui;

public final class FeedbackCardShowEvent extends SurveyEventLogger2<FeedbackCardShowEvent> {
    public static final int VERSION = 0;

    public FeedbackCardShowEvent() {
        super("feedback_card_show");
    }
}
