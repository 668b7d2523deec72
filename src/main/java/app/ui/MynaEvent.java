/*
 * Base for tracked events: subclasses supply an event name and turn caller parameters into a map,
 * and send hands both to the registered host's trackEvent. Delivery runs on the shared scheduler
 * or on the caller's thread, depending on EventReportConfig.asyncReport. With no host registered
 * at delivery time, the event is dropped without error.
 */
package app.ui;

import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;

public abstract class MynaEvent {
    /**
     * May return null; send then reports an empty map instead.
     */
    public abstract Map<String, Object> buildParams(Map<String, ? extends Object> map);

    public abstract String getEventName();

    public final void send(final Map<String, ? extends Object> map) {
        // The flag is read on every send, so a config change affects the next event.
        if ((Boolean) EventReportConfig.asyncReport.getValue()) {
            ((ScheduledExecutorService) ImageCacheRegistry.scheduler.getValue()).execute(new Runnable() {
                @Override
                public final void run() {
                    MynaHost host = ImageCacheRegistry.host;
                    if (host != null) {
                        String eventName = MynaEvent.this.getEventName();
                        Map<String, Object> buildParams = MynaEvent.this.buildParams(map);
                        // A null result becomes an empty map so the host never gets null params.
                        if (buildParams == null) {
                            buildParams = MapHelpers.emptyMap();
                        }
                        host.trackEvent(eventName, buildParams);
                    }
                }
            });
            // Returning here stops the synchronous path below from reporting the same event twice.
            return;
        }
        // Synchronous path: the event is built and tracked on the caller's thread.
        MynaHost host = ImageCacheRegistry.host;
        if (host != null) {
            String eventName = getEventName();
            Map<String, Object> buildParams = buildParams(map);
            if (buildParams == null) {
                buildParams = MapHelpers.emptyMap();
            }
            host.trackEvent(eventName, buildParams);
        }
    }
}
