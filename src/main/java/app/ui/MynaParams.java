/*
 * Resolves view parameters from three layers: schemaParams seeded from the static defaults, plus
 * configOverrides and clientOverrides, which are concurrent maps. getParam checks the layers in
 * the order set by priority; the first non-null value wins. String values for six flag keys are
 * then turned into Booleans. The defaults and allowedKeys are built once in the static block when
 * the class loads.
 */
package app.ui;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;
import kotlin.text.StringsKt;

public final class MynaParams {
    /**
     * Holds eleven names, including base_on_width_dp, view_scale and font_scale, which have no
     * entry in defaults.
     */
    public static final Set<String> allowedKeys;
    /**
     * The two flatten defaults are read from ImageCacheRegistry once, during class initialization,
     * so later changes there do not reach this map.
     */
    public static final Map<String, Object> defaults;
    /**
     * One per instance, seeded from defaults through MapHelpers.toMutableMap; it is the last layer
     * getParam checks.
     */
    public final Map<String, Object> schemaParams = MapHelpers.toMutableMap(defaults);
    /**
     * ConcurrentHashMap rejects null keys and values, so a null get here always means the key is
     * absent, and getParam(null) throws NullPointerException.
     */
    public final ConcurrentHashMap<String, Object> configOverrides = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, Object> clientOverrides = new ConcurrentHashMap<>();
    /**
     * Final and set to CLIENT_OVERRIDES_FIRST, so every instance takes the first switch branch.
     */
    public final ParamPriority priority = ParamPriority.CLIENT_OVERRIDES_FIRST;
    public ScaleContext scaleContext;

    /**
     * The result is cast to T unchecked, so asking for the wrong type fails with
     * ClassCastException where the caller uses the value.
     */
    public final <T> T getParam(String key) {
        Object obj;
        // Order: clientOverrides, then configOverrides, then schemaParams; a key missing from all
        // three yields null.
        switch (priority) {
            case CLIENT_OVERRIDES_FIRST:
                Object obj2 = clientOverrides.get(key);
                if (obj2 != null) {
                    obj = obj2;
                } else {
                    obj2 = configOverrides.get(key);
                    if (obj2 != null) {
                        obj = obj2;
                    } else {
                        obj = schemaParams.get(key);
                    }
                }
                break;
            // This branch checks configOverrides first, then clientOverrides, then schemaParams.
            case SCHEMA_PARAMS_FIRST:
                Object obj3 = configOverrides.get(key);
                if (obj3 != null) {
                    obj = obj3;
                } else {
                    obj3 = clientOverrides.get(key);
                    if (obj3 != null) {
                        obj = obj3;
                    } else {
                        obj = schemaParams.get(key);
                    }
                }
                break;
            default:
                // Reached only by an enum constant that neither case names.
                throw new NoWhenBranchException();
        }
        // Only String values are coerced; a Boolean stored directly, or a String under any other
        // key, is returned as is.
        if (obj instanceof String) {
            switch (key) {
                case "show_debug_label":
                case "use_mock_data":
                case "enable_cdn_cache":
                case "enable_memory_cache":
                case "enable_leaf_flatten":
                case "enable_level_flatten":
                    // Flags may arrive as "true"/"false" or as "1"/"0"
                    String text = (String) obj;
                    // Kotlin's strict parse accepts exactly "true" or "false", case-sensitive, so
                    // "TRUE" gives null and falls through.
                    Boolean value = StringsKt.toBooleanStrictOrNull(text);
                    boolean result;
                    if (value == null) {
                        // A result of 1 means true and anything else means false, e.g. "1" gives
                        // true, "0" gives false, and "yes" gives false.
                        Integer number = NumberHelpers.toIntOrNull(text);
                        result = number != null && number.intValue() == 1;
                    } else {
                        result = value.booleanValue();
                    }
                    return (T) Boolean.valueOf(result);
            }
        }

        // Non-string values, and strings under keys that are not flags, pass through unchanged.
        return (T) obj;
    }

    /**
     * Uses the "biz" default from the static block when neither override map has the key.
     */
    public final String getBiz() {
        return (String) getParam("biz");
    }

    /**
     * Unboxes the flag; a String override such as "1" was already turned into Boolean.TRUE by
     * getParam.
     */
    public final boolean isUseMockData() {
        return (Boolean) getParam("use_mock_data");
    }

    static {
        // Runs once on class load; building defaults calls into ImageCacheRegistry, so that class
        // is initialized first.
        Pair[] pairArr = new Pair[8];
        pairArr[0] = kotlin.TuplesKt.to("url", "");
        pairArr[1] = kotlin.TuplesKt.to("biz", "");
        Boolean disabled = Boolean.FALSE;
        pairArr[2] = kotlin.TuplesKt.to("show_debug_label", disabled);
        pairArr[3] = kotlin.TuplesKt.to("use_mock_data", disabled);
        pairArr[4] = kotlin.TuplesKt.to("enable_cdn_cache", disabled);
        pairArr[5] = kotlin.TuplesKt.to("enable_memory_cache", disabled);
        // These two values come from the registry at this moment rather than being fixed
        // constants.
        Boolean leafFlatten = ImageCacheRegistry.isLeafFlattenEnabled();
        pairArr[6] = kotlin.TuplesKt.to("enable_leaf_flatten", leafFlatten);
        Boolean levelFlatten = ImageCacheRegistry.isLevelFlattenEnabled();
        pairArr[7] = kotlin.TuplesKt.to("enable_level_flatten", levelFlatten);
        defaults = MapHelpers.mapOf(pairArr);
        // Built after defaults; three of these keys have no default, so getParam returns null for
        // them unless an override supplies a value.
        String[] strArr = new String[11];
        strArr[0] = "url";
        strArr[1] = "biz";
        strArr[2] = "show_debug_label";
        strArr[3] = "use_mock_data";
        strArr[4] = "enable_cdn_cache";
        strArr[5] = "enable_memory_cache";
        strArr[6] = "base_on_width_dp";
        strArr[7] = "view_scale";
        strArr[8] = "font_scale";
        strArr[9] = "enable_leaf_flatten";
        strArr[10] = "enable_level_flatten";
        allowedKeys = SetHelpers.setOf(strArr);
    }
}
