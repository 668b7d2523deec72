/*
 * Gson type token capturing HashMap<String, Integer> at runtime through subclassing.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public class StringIntMapTokenB extends TypeToken<HashMap<String, Integer>> {}
