/*
 * parseValue decodes value into type through GsonHelper2. When both u checks on the quote
 * character hold, value is first decoded as a String and the resulting text is then parsed as
 * type. When only the first holds, or neither does, value is parsed directly.
 */
package app.ui;

import kotlin.text.u;

/** Parses JSON payloads with optional quoted values. */
public final class JsonParser5 {
    public static final Object parseValue(Class<?> type, String value) {
        String jsonText = value;
        if (u.LJJIII(value, "\"", false)) {
            String unquoted = value;
            if (u.LJIILLIIL(value, "\"", false)) {
                unquoted = (String) GsonHelper2.fromJson(value, String.class);
            }

            jsonText = unquoted;
        }

        return GsonHelper2.fromJson(jsonText, type);
    }
}
