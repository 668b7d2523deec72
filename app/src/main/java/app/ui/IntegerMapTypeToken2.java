/*
 * Gson type token that keeps the generic type Map<String, ? extends Integer> available at runtime
 * for parsing.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class IntegerMapTypeToken2 extends TypeToken<Map<String, ? extends Integer>> {}
