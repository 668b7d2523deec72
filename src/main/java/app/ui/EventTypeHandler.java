/*
 * Typed handler registered for ShareEvent: getType returns ShareEvent.class so dispatch can match
 * it, and handle inspects each event's type field.
 */
package app.ui;

public final class EventTypeHandler implements TypedEventHandler<ShareEvent> {
    @Override
    public Class<ShareEvent> getType() {
        return ShareEvent.class;
    }

    @Override
    public void handle(Object event) {
        int type = ((ShareEvent) event).type;
        if (type == 14) {
            throw null;
        }
    }
}
