/*
 * Opens a tracked event for one component, then finishes it with a result.
 */
package app.ui;

import java.util.Map;

public interface PdpTrackSpec<T> {
    PdpTracker4 startEvent(Object obj, String componentId, Map baseParams);

    void finish(PdpTracker4 tracker, boolean success, String msg);
}
