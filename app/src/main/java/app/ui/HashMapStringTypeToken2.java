/*
 * An empty Gson TypeToken subclass that captures the generic type HashMap<String, String> at
 * runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public final class HashMapStringTypeToken2 extends TypeToken<HashMap<String, String>> {
}
