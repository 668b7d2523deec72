/*
 * Gson TypeToken subclass that captures HashMap<String, String> as a full generic type for
 * deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public final class StringHashMapTypeToken2 extends TypeToken<HashMap<String, String>> {}
