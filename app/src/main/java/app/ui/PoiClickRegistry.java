/*
 * Eager singleton plus a shared, insertion-ordered map from string keys to ints;
 * ReviewToastClickListener writes to it.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PoiClickRegistry {
    public static final PoiClickRegistry INSTANCE = new PoiClickRegistry();
    public static final Map<String, Integer> clicks = new LinkedHashMap<>();
}
