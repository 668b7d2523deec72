/*
 * Gson TypeToken capturing Map<String, ? extends Object> for generic deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class StringObjectMapTypeToken2 extends TypeToken<Map<String, ? extends Object>> {
}
