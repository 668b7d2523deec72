/*
 * Gson type token that captures Map<String, String>, so the generic type stays available at
 * runtime despite erasure.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class StringMapTypeToken16 extends TypeToken<Map<String, String>> {
}
