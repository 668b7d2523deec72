/*
 * Gives Gson the full generic type: a list of string-keyed maps.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

public final class ShopEventListTypeToken extends TypeToken<List<? extends Map<String, ? extends Object>>> {
}
