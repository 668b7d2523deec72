/*
 * Bridges a bridge event callback onto a gift event bus. Each onEvent wraps the data and event
 * name in a new Js2NativeEvent and posts it straight away.
 */
package app.ui;

public final class BulletinEventForwarder implements BridgeEventListener3 {
    public final GiftEventListener2 eventBus;

    public BulletinEventForwarder(GiftEventListener2 eventBus) {
        this.eventBus = eventBus;
    }

    @Override
    public final void onEvent(EventData5 data, String eventName) {
        Js2NativeEvent event = new Js2NativeEvent(data, eventName);
        this.eventBus.postEvent(event);
    }
}
