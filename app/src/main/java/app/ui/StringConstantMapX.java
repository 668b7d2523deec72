/*
 * Exposes one static string map, set once from MapUtilsKt.emptyMap.
 */
package app.ui;

import java.util.Map;

public final class StringConstantMapX {
    public static final Map<String, String> values = MapUtilsKt.emptyMap();
}
