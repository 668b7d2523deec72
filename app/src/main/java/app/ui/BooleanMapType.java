/*
 * Gson type token for the generic type Map<String, ? extends Boolean>.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class BooleanMapType extends TypeToken<Map<String, ? extends Boolean>> {
}
