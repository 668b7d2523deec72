/*
 * Captures the generic type HashMap<String, Object> in a Gson TypeToken, so the full type is still
 * available at runtime despite erasure.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public final class HashMapTypeToken3 extends TypeToken<HashMap<String, Object>> {
}
