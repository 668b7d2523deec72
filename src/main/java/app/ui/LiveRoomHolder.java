/*
 * Static-instance holder for an AsyncViewInflater, inflate-finished listeners grouped by integer
 * key in insertion order, and an Object session handle.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class LiveRoomHolder {
    public AsyncViewInflater roomInfo;
    public final Map<Integer, List<InflateFinishedListener>> listenersByType = new LinkedHashMap();
    public Object sessionHandle;

    public static LiveRoomHolder instance;
}
