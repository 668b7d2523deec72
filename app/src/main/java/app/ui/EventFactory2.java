/*
 * Builds a PdpTracker4 event from its parts, filling in a missing timestamp and copying the extra
 * map before handing both on.
 */
package app.ui;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 事件创建工厂
 */
public final class EventFactory2 {

    /** timestamp 为空或不大于 0 时使用当前时间；extra 以有序 Map 复制。 */
    public static PdpTracker4 createEvent(
            String event,
            String label,
            Map params,
            Long timestamp,
            Map extra
    ) {
        // A null, zero or negative timestamp falls back to the current clock, so 0 and -1 both
        // become now, while 5 stays 5.
        final long now = (timestamp != null && timestamp > 0) ? timestamp : System.currentTimeMillis();
        // The extra entries go into a new insertion-ordered map, so a null extra gives an empty
        // map rather than null.
        final HashMap<String, Object> extraMap = new LinkedHashMap<>();
        if (extra != null) extraMap.putAll(extra);
        return new PdpTracker4(event, label, params, now, extraMap);
    }
}
