/*
 * Gson type token capturing HashMap<Long, Boolean> at runtime through subclassing.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public class LongBoolMapToken extends TypeToken<HashMap<Long, Boolean>> {}
