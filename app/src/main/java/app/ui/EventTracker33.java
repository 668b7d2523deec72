/*
 * Exposes one shared instance whose onEvent method accepts an event type string and does nothing
 * with it.
 */
package app.ui;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class EventTracker33 {
    public static final EventTracker33 instance = new EventTracker33();

    static {
        new AtomicBoolean(false);
        new AtomicInteger(0);
        new AtomicInteger(0);
    }

    public final void onEvent(String type) {
    }
}
