/*
 * Gson type token that keeps the generic type Map<Integer, ? extends String> at runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class IntegerStringMapTypeToken extends TypeToken<Map<Integer, ? extends String>> {
}
