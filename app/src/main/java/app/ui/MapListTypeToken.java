/*
 * Gson type token for an ArrayList of maps whose key and value types are unknown.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Map;

public final class MapListTypeToken extends TypeToken<ArrayList<Map<?, ?>>> {
}
