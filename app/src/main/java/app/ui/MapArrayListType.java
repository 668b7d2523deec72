/*
 * Gson type token capturing ArrayList of string-keyed maps for generic deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Map;

public final class MapArrayListType extends TypeToken<ArrayList<Map<String, ? extends Object>>> {
}
