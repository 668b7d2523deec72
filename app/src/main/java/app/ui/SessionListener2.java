/*
 * Listener for session duration changes, flushed log batches, and session start events with their
 * viewability.
 */
package app.ui;

import java.util.List;

public interface SessionListener2 {
    void onDurationChanged(long sessionDuration);
    void onLogsFlushed(Long eventId, int count, List logItems);

    void onSessionEvent(String eventType, boolean isActive);
}
