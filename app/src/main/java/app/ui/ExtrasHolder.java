/*
 * Mutable holder of loosely typed fields, whose data field may be a map read by key.
 */
package app.ui;

import java.util.Map;

public class ExtrasHolder {
    public Object data;
    public String label;
    public String source;
    public Map<String, ? extends Object> extras;
    public boolean enabled;
    public String tag;

    // Reads a value from data when it is a map.
    public final <T> T getExtra(String key) {
        Object obj = this.data;
        if (obj instanceof Map) {
            Object value = ((Map) obj).get(key);
            if (value != null) {
                // The cast is unchecked, so a wrong T surfaces only where the caller uses the
                // result.
                return (T) value;
            }
        }
        return null;
    }
}
