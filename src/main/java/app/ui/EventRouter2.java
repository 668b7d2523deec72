/*
 * Forwards each V1 or V3 event to the listener that BtmConfig resolves at call time. When no
 * listener is configured, the event is dropped without error.
 */
package app.ui;

public final class EventRouter2 implements EventHandler6 {
    @Override
    public void onEventV1(EventModelV1 event) {
        EventListener27 listener = BtmConfig.INSTANCE.getEventListener();
        if (listener != null) {
            listener.onEventV1(event);
        }
    }

    @Override
    public void onEventV3(EventModelV3 event) {
        EventListener27 listener = BtmConfig.INSTANCE.getEventListener();
        if (listener != null) {
            listener.onEventV3(event);
        }
    }
}
