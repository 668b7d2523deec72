/*
 * Gson type token capturing HashMap<String, Boolean> at runtime through subclassing.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public class StringBoolMapTokenE extends TypeToken<HashMap<String, Boolean>> {}
