/*
 * Shared static map from string keys to float values whose iteration follows insertion order.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class FloatSettingsCache {

    public static final Map<String, Float> cache = new LinkedHashMap<>();
}
