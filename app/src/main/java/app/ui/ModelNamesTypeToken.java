/*
 * Gson type token for a map from string keys to string lists.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

public final class ModelNamesTypeToken extends TypeToken<Map<String, ? extends List<? extends String>>> {
}
