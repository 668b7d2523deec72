/*
 * Holds a shared static current name and a static insertion-ordered map from long keys to name
 * strings.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class EffectNameCache {
    public static String currentName = "";
    public static final Map<Long, String> nameCache = new LinkedHashMap<>();
}
