/*
 * Groups TimestampListener lists by integer type key, keeping the order in which keys were first
 * added.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ListenerRegistry19 {
    public final Map<Integer, List<TimestampListener>> listenersByType = new LinkedHashMap<>();
}
