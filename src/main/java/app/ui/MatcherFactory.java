/*
 * Turns a string-keyed map into one of four matchers, chosen by its "type" entry compared without
 * regard to case. Every matcher gets the optional "event_tracking" map, and the post_delimiter and
 * psp kinds also need their own string parameters. A missing required string or an unrecognised
 * type ends in IllegalArgumentException rather than a default matcher.
 */
package app.ui;

import java.util.Locale;
import java.util.Map;

public final class MatcherFactory {
    
    /**
     * jsonData must not be null, and only values of the expected runtime type count: a "type" of 5
     * fails just as an absent one does.
     */
    public static OrganizationDataSource create(Map<String, ?> jsonData) {
        Object typeValue = jsonData.get("type");
        if (!(typeValue instanceof String)) {
            throw new IllegalArgumentException("Missing matcher type");
        }
        
        String type = (String) typeValue;
        if (type == null) {
            throw new IllegalArgumentException("Missing matcher type");
        }
        
        // A non-Map value or no value gives null tracking rather than an error, and the unchecked
        // cast does not inspect the keys.
        Object eventTrackingValue = jsonData.get("event_tracking");
        Map<String, Object> eventTracking = (eventTrackingValue instanceof Map) ? 
            (Map<String, Object>) eventTrackingValue : null;
        
        // Locale.ROOT makes the lowering independent of the device language, so "PREFIX" and
        // "Prefix" both select the prefix case.
        String lowerType = type.toLowerCase(Locale.ROOT);
        
        switch (lowerType) {
            case "post_delimiter":
                Object delimiterValue = jsonData.get("delimiter");
                if (!(delimiterValue instanceof String)) {
                    throw new IllegalArgumentException("Missing delimiter parameter for PostDelimiter matcher");
                }
                String delimiterString = (String) delimiterValue;
                if (delimiterString == null) {
                    throw new IllegalArgumentException("Missing delimiter parameter for PostDelimiter matcher");
                }
                // When toCharOrNull yields null, a space becomes the delimiter instead of the call
                // failing.
                Character delimiterChar = CharConversions.toCharOrNull(delimiterString);
                char nonNullDelimiter = delimiterChar != null ? delimiterChar.charValue() : ' ';
                return new PostDelimiterMatcher(nonNullDelimiter, eventTracking);
                
            case "substring":
                return new SubstringMatcher(eventTracking);
                
            case "prefix":
                return new PrefixMatcher(eventTracking);
                
            case "psp":
                Object sceneKeyValue = jsonData.get("scene_key");
                if (!(sceneKeyValue instanceof String)) {
                    throw new IllegalArgumentException("Missing scene_key parameter for PSP matcher");
                }
                String sceneKey = (String) sceneKeyValue;
                if (sceneKey == null) {
                    throw new IllegalArgumentException("Missing scene_key parameter for PSP matcher");
                }
                
                Object strategyKeyValue = jsonData.get("strategy_key");
                if (!(strategyKeyValue instanceof String)) {
                    throw new IllegalArgumentException("Missing strategy_key parameter for PSP matcher");
                }
                String strategyKey = (String) strategyKeyValue;
                if (strategyKey == null) {
                    throw new IllegalArgumentException("Missing strategy_key parameter for PSP matcher");
                }
                
                // Unlike event_tracking, a missing extra_params falls back to an empty map, so
                // PspMatcher never receives null for it here.
                Object extraParamsValue = jsonData.get("extra_params");
                Map<String, Object> extraParams = (extraParamsValue instanceof Map) ? 
                    (Map<String, Object>) extraParamsValue : MapUtilsKt.emptyMap();
                
                return new PspMatcher(sceneKey, strategyKey, extraParams, eventTracking);
                
            default:
                // The message keeps the caller's original casing: {"type": "Regex"} reports
                // "Unknown matcher type: Regex".
                throw new IllegalArgumentException(StringBuilderPool.toStringAndRelease(StringBuilderPool.acquire().append("Unknown matcher type: ").append(type)));
        }
    }
}
