/*
 * Static holder of an insertion-ordered string map of settings values, plus a volatile loaded flag
 * and a lastVersion string.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SettingsValueCache {
    public static final SettingsValueCache INSTANCE = new SettingsValueCache();
    public static final Map<String, String> cache = new LinkedHashMap<>();
    public static volatile boolean loaded;
    public static String lastVersion;
}
