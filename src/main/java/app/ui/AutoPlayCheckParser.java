/*
 * Turns a loosely typed map, typically decoded JSON, into an EcPlayConfig describing auto-play
 * behaviour. The two-argument entry point looks up a nested map under a given key, and
 * getIntOrDefault reads each integer setting with a fallback default. The result is null when the
 * nested map is absent, so callers must handle a missing configuration.
 */
package app.ui;

import java.util.Map;

public final class AutoPlayCheckParser {
    /**
     * Convenience overload that reads the nested settings from the "auto_play_check_list" entry.
     */
    public static EcPlayConfig parseAutoPlayInfo(Map map) {
        return parseAutoPlayInfo("auto_play_check_list", map);
    }

    /**
     * Only a Double value counts, which matches how JSON number decoding usually yields doubles;
     * an Integer, String or missing value leaves the default untouched.
     */
    public static int getIntOrDefault(int i, String str, Map map) {
        Object obj = SafeMapGet.getOrNull(str, map);
        if (obj instanceof Double) {
            Double d = (Double) obj;
            if (d != null) {
                // The cast truncates toward zero, so 25.9 becomes 25 and -1.7 becomes -1.
                i = (int) d.doubleValue();
            }
        }
        return i;
    }

    public static EcPlayConfig parseAutoPlayInfo(String str, Map map) {
        Double d;
        Object orNull = SafeMapGet.getOrNull(str, map);
        EcPlayConfig ecPlayConfig = null;
        // A missing key or a non-map value skips the whole block, and the method returns null.
        if (orNull instanceof Map) {
            Map map2 = (Map) orNull;
            if (map2 != null) {
                // Reading the static field makes sure EcPlayConfig is initialized
                Object settings = EcPlayConfig.deviceScoreSetting;
                // These three settings come from the outer map passed in, not from the nested map;
                // play_percent falls back to 25 when absent.
                int intOrDefault = getIntOrDefault(0, "auto_play", map);
                int intOrDefault2 = getIntOrDefault(25, "play_percent", map);
                int intOrDefault3 = getIntOrDefault(0, "repeat_play", map);
                // The remaining settings are read from the nested map; network_level defaults to
                // -1, the others to 0.
                int intOrDefault4 = getIntOrDefault(0, "login", map2);
                double d2 = 0.0d;
                Object orNull2 = SafeMapGet.getOrNull("device_score", map2);
                // device_score keeps its fractional part, unlike the integer settings, and stays
                // 0.0 when absent or not a Double.
                if ((orNull2 instanceof Double) && (d = (Double) orNull2) != null) {
                    d2 = d;
                }
                int intOrDefault6 = getIntOrDefault(0, "network_type", map2);
                int intOrDefault7 = getIntOrDefault(-1, "network_level", map2);
                int intOrDefault5 = getIntOrDefault(0, "inertia_play", map2);
                int intOrDefault8 = getIntOrDefault(0, "cache_data_play", map2);
                // The raw nested map is handed over as well, so the config can read keys not
                // parsed here.
                ecPlayConfig = new EcPlayConfig(intOrDefault, intOrDefault2, intOrDefault3, intOrDefault4, d2, intOrDefault6, intOrDefault7, intOrDefault5, intOrDefault8, map2);
            }
        }
        return ecPlayConfig;
    }
}
