/*
 * Forwards inbox events unchanged to the event tracker after ensuring the service locator is
 * ready.
 */
package app.ui;

import java.util.Map;

public final class InboxEventLogger implements InboxEventSink {
    @Override
    public final void logEvent(String name, Map<String, String> params) {
        ServiceLocator15.instance.ensureReady();

        EventTracker43.trackEventAll(name, params);
    }
}
