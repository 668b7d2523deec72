/*
 * Holds process-wide static bank lists and a nested map cache whose LinkedHashMap keeps entries in
 * insertion order.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StaticMapCache {
    public static List<String> defaultBanks;
    public static Map<String, ? extends List<String>> regionBanks;
    public static final Map<String, Map<String, List<String>>> cache = new LinkedHashMap<>();
}
