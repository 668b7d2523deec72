/*
 * Gson type token that captures Map<String, String> for typed deserialization despite erasure.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class StringMapToken7 extends TypeToken<Map<String, String>> {
}
