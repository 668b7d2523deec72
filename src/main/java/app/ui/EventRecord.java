/*
 * Immutable holder that pairs an event context with two integer ids and a text label.
 */
package app.ui;

public final class EventRecord implements EventPayload {
    public final EventContext context;
    public final String label;
    public final int primaryId;
    public final int secondaryId;

    /**
     * The two ids come before the label here, unlike the field order.
     */
    public EventRecord(EventContext eventContext, int i, int i2, String str) {
        this.context = eventContext;
        this.primaryId = i;
        this.secondaryId = i2;
        this.label = str;
    }
}
