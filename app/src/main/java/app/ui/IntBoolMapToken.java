/*
 * Gson type token capturing HashMap<Integer, Boolean> at runtime through subclassing.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public class IntBoolMapToken extends TypeToken<HashMap<Integer, Boolean>> {}
