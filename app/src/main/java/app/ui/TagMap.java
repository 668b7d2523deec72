package app.ui;

import java.util.HashMap;

/**
 * Lets the single view tag hold several keyed values.
 */
public final class TagMap extends HashMap<String, Object> {
    public TagMap(String str, Object obj) {
        put(str, obj);
    }
}
