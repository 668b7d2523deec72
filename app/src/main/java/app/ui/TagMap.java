/*
 * HashMap from string keys to values that is created already holding one entry.
 */
package app.ui;

import java.util.HashMap;

public final class TagMap extends HashMap<String, Object> {
    public TagMap(String key, Object value) {
        put(key, value);
    }
}
