/*
 * Gson TypeToken subclass that keeps the HashMap<String, Object> generic type available at
 * runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public final class HashMapStringObjectType extends TypeToken<HashMap<String, Object>> {
}
