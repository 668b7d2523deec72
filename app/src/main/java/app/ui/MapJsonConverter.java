/*
 * Converts between a Map and a JSON string through GsonHelper2. Reading uses the Map<String, ?
 * extends String> type taken from MapTypeToken17. Both directions return null on any failure
 * instead of throwing.
 */
package app.ui;

import java.lang.reflect.Type;
import java.util.Map;

public final class MapJsonConverter {
    /**
     * Taken from a TypeToken subclass so the full generic type, not just raw Map, reaches
     * fromJson.
     */
    public static final Type MAP_TYPE = new MapTypeToken17().getType();

    public static String toJson(Map map) {
        try {
            return GsonHelper2.toJson(
                    map
            );
        } catch (Throwable e) {
            // Any Throwable thrown during conversion, errors included, is dropped and shows up to
            // the caller only as null.
            return null;
        }
    }

    public static Map fromJson(String value) {
        try {
            return (Map) GsonHelper2.fromJson(value, MAP_TYPE);
        } catch (Throwable e) {
            // Malformed input and a failed cast of the parsed value both land here, so a null
            // result means the value could not be read.
            return null;
        }
    }
}
