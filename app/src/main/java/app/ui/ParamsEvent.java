/*
 * Holds an event name and its parameter map, with a shared pool of reusable instances; putParam
 * skips null values, so any earlier entry for that key stays.
 */
package app.ui;

import java.util.HashMap;
import java.util.LinkedList;

public final class ParamsEvent {
    public static final LinkedList<ParamsEvent> POOL = new LinkedList<>();

    public final HashMap<String, Object> values = new HashMap<>();
    public String eventName;

    public void putParam(String key, Object value) {
        if (value != null) {
            values.put(key, value);
        }
    }
}
