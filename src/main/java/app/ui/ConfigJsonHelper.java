/*
 * Reads typed values out of a Gson JsonObject for action config parsing. The optional getters
 * return null when the element LJJIIJ yields for the key is absent or of the wrong JSON kind. The
 * required getters throw an ActionParseException whose message names the key and whose second
 * argument is the caller's context string. Every exception goes through sneakyThrow, so no method
 * declares it.
 */
package app.ui;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

public final class ConfigJsonHelper {
    public static final Integer getOptionalInt(JsonObject json, String str) {
        JsonElement element = json.LJJIIJ(str);
        // A JsonArray or JsonObject under the key gives null rather than an exception; only
        // primitives reach getAsInt, which can still throw on a non-numeric string.
        if (element == null || !(element instanceof JsonPrimitive)) {
            return null;
        }
        return Integer.valueOf(element.getAsInt());
    }

    public static final JsonArray getOptionalArray(JsonObject json, String str) {
        JsonElement element = json.LJJIIJ(str);
        if (element == null || !(element instanceof JsonArray)) {
            return null;
        }
        return element.getAsJsonArray();
    }

    public static final JsonObject getOptionalObject(JsonObject json, String str) {
        JsonElement element = json.LJJIIJ(str);
        if (element == null || !(element instanceof JsonObject)) {
            return null;
        }
        return element.getAsJsonObject();
    }

    public static final String getOptionalString(JsonObject json, String str) {
        JsonElement element = json.LJJIIJ(str);
        if (element == null || !(element instanceof JsonPrimitive)) {
            return null;
        }
        return element.getAsString();
    }

    /**
     * Checks has first so that a missing key gets its own message: key "url" with context "open"
     * gives "No url in open config" when absent, and "url is null" when present but yielding no
     * string.
     */
    public static final String getRequiredString(JsonObject json, String str, String str2) {
        if (json.has(str)) {
            JsonElement element = json.LJJIIJ(str);
            if (element != null) {
                String value = element.getAsString();
                if (value != null) {
                    return value;
                }
            }
            throw sneakyThrow(new ActionParseException(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(str).append(" is null")), str2));
        }
        throw sneakyThrow(new ActionParseException(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("No ").append(str).append(" in ").append(str2).append(" config")), str2));
    }

    /**
     * Unlike getRequiredString, this does not call has, so a missing key and a null element both
     * give "<key> is null", while arrays and objects give "<key> is not a JsonPrimitive".
     */
    public static final int getRequiredInt(JsonObject json, String str, String str2) {
        JsonElement element = json.LJJIIJ(str);
        if (element != null) {
            if (element instanceof JsonPrimitive) {
                return element.getAsInt();
            }
            throw sneakyThrow(new ActionParseException(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(str).append(" is not a JsonPrimitive")), str2));
        }
        throw sneakyThrow(new ActionParseException(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(str).append(" is null")), str2));
    }

    /**
     * Always reads the fixed key "min_interval"; str serves only as the exception context.
     */
    public static final JsonArray getRequiredMinInterval(JsonObject json, String str) {
        JsonElement element = json.LJJIIJ("min_interval");
        if (element == null) {
            throw sneakyThrow(new ActionParseException(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("min_interval").append(" is null")), str));
        } else if (element instanceof JsonArray) {
            return element.getAsJsonArray();
        } else {
            throw sneakyThrow(new ActionParseException(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("min_interval").append(" is not a JsonArray")), str));
        }
    }

    /**
     * Always reads the fixed key "key1"; str serves only as the exception context.
     */
    public static final JsonObject getRequiredObject(JsonObject json, String str) {
        JsonElement element = json.LJJIIJ("key1");
        if (element == null) {
            throw sneakyThrow(new ActionParseException(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("key1").append(" is null")), str));
        } else if (element instanceof JsonObject) {
            return element.getAsJsonObject();
        } else {
            throw sneakyThrow(new ActionParseException(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("key1").append(" is not a JsonObject")), str));
        }
    }

    // Throws the parse exception without declaring it in the method signatures.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The declared RuntimeException return type lets callers write throw sneakyThrow(...), so
        // the compiler treats that branch as ending; the method itself never returns.
        throw (T) thrown;
    }
}
