/*
 * Gson TypeToken capturing Map<String, ? extends Object> through its generic superclass.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class ObjectMapTypeToken4 extends TypeToken<Map<String, ? extends Object>> {
}
