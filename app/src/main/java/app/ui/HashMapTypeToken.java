/*
 * Subclass of Gson's TypeToken that captures the generic type HashMap<String, Object> at runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public final class HashMapTypeToken extends TypeToken<HashMap<String, Object>> {

}
