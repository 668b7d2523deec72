/*
 * Gson type token capturing a list of string-keyed maps with wildcard values.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

public class MapListType extends TypeToken<List<? extends Map<String, ?>>> {
}
