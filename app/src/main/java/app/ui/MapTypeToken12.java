/*
 * Gson type token for Map<?, ?>, passed when converting extraParamMap.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class MapTypeToken12 extends TypeToken<Map<?, ?>> {
}
