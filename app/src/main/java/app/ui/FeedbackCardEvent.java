/*
 * Event type whose constructor passes null to BaseEventObject, with VERSION zero.
 */
package app.ui;

public final class FeedbackCardEvent extends BaseEventObject<FeedbackCardEvent> {
    public static final int VERSION = 0;

    protected FeedbackCardEvent() {
        super(null);
    }
}
