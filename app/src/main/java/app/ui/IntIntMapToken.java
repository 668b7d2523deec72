/*
 * Gson type token capturing HashMap<Integer, Integer> at runtime through subclassing.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public class IntIntMapToken extends TypeToken<HashMap<Integer, Integer>> {}
