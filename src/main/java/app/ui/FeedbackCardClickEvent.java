/*
 * Survey event logger fixed to the feedback_card_click event name, with VERSION zero.
 */
package app.ui;

public final class FeedbackCardClickEvent extends SurveyEventLogger2<FeedbackCardClickEvent> {
    public static final int VERSION = 0;

    public FeedbackCardClickEvent() {
        super("feedback_card_click");
    }
}
