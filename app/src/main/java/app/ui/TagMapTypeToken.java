/*
 * Gson type token that captures the generic string-to-integer-list map type, so JSON can be
 * deserialized with its full generic type.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

public final class TagMapTypeToken extends TypeToken<Map<String, ? extends List<? extends Integer>>> {}
