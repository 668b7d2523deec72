/*
 * Gson type token capturing a HashMap with String keys and values.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public final class RightsMapTypeToken extends TypeToken<HashMap<String, String>> {
}
