/*
 * Gson TypeToken subclass capturing Map<String, ?> as a full generic type.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class StringMapTypeToken26 extends TypeToken<Map<String, ?>> {}
