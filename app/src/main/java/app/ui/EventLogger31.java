/*
 * Contract for logging an event with a name and list, and flushing.
 */
package app.ui;

import java.util.List;

public interface EventLogger31 {
    void flush(Object obj);

    void logEvent(Object obj, String str, List list);
}
