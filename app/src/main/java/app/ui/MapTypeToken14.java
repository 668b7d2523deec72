/*
 * A Gson type token that captures the Map<String, Object> type for deserializing generic maps.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class MapTypeToken14 extends TypeToken<Map<String, Object>> {}
