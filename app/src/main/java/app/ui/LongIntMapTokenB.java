/*
 * Gson type token capturing HashMap<Long, Integer> at runtime through subclassing.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public class LongIntMapTokenB extends TypeToken<HashMap<Long, Integer>> {}
