/*
 * TypeToken subclass keeping Map<String, ?> generics for Gson deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class MapTypeToken16 extends TypeToken<Map<String, ? extends Object>> {}
