/*
 * Keeps one shared InteractionState3 and sets its id and lastInteractiveTime, first zeroing id,
 * start, request and response times whenever a previous id or time was set; an already clear state
 * keeps its timing fields.
 */
package app.ui;

public final class InteractionStateHolder {
    public static final InteractionState3 state = new InteractionState3(0);

    public static void setState(long id, String lastInteractiveTime) {
        InteractionState3 current = state;
        if (current.id != 0 || current.lastInteractiveTime != null) {
            current.id = 0L;
            current.startTime = 0L;
            current.requestTime = 0L;
            current.responseTime = 0L;
            current.lastInteractiveTime = null;
        }
        current.id = id;
        current.lastInteractiveTime = lastInteractiveTime;
    }
}
