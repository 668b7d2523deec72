/*
 * Stores a per-Aweme map of named values in a weak map, so each entry disappears once its Aweme is
 * collected. putExtra creates the inner map on first use, and getExtra reads through it.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;

// Extra values attached to an Aweme, kept only while the Aweme itself is reachable.
public final class AwemeExtraStore {
    public static final WeakHashMap<Aweme, Map<String, Object>> extras = new WeakHashMap<>();

    public static final <T> T getExtra(Aweme aweme, String key) {
        Map<String, Object> map = extras.get(aweme);
        if (map != null) {
            Object value = map.get(key);
            if (value != null) {
                // The cast is unchecked, so a value of another type fails only where the caller
                // uses it as T. An unknown Aweme, a missing key or a stored null all give null.
                return (T) value;
            }
        }
        return null;
    }

    public static final <T> void putExtra(Aweme aweme, String key, T value) {
        Map<String, Object> map = extras.get(aweme);
        if (map == null) {
            map = new LinkedHashMap<>();
            extras.put(aweme, map);
        }
        map.put(key, value);
    }
}
