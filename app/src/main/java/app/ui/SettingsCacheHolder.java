/*
 * Static holders: a concurrent map from string keys to string-to-string maps, an initialization
 * flag that starts false, and a set of excluded keys.
 */
package app.ui;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class SettingsCacheHolder {
    public static boolean initialized = false;
    public static final ConcurrentHashMap<String, Map<String, String>> cache;
    public static final Set<String> excludedKeys;

    static {
        cache = new ConcurrentHashMap<>();
        // The set has one element, launch_log, and Collections.singleton makes it immutable.
        excludedKeys = Collections.singleton("launch_log");
    }
}
