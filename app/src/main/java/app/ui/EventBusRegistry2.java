/*
 * EventBus helpers that tolerate a null bus. Each helper returns early on null and checks
 * isRegistered first, so a repeated register or unregister does nothing.
 */
package app.ui;

import org.greenrobot.eventbus.EventBus;

public final class EventBusRegistry2 {
    public static final void register(EventBus bus, Object subscriber) {
        if (bus == null) {
            return;
        }
        // EventBus throws if a subscriber is registered twice, and this check prevents that.
        if (!bus.isRegistered(subscriber)) {
            bus.register(subscriber);
        }
    }

    public static final void unregister(EventBus bus, Object subscriber) {
        if (bus == null) {
            return;
        }
        if (bus.isRegistered(subscriber)) {
            bus.unregister(subscriber);
        }
    }
}
