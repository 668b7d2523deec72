/*
 * Gson type token for a string map whose values are lists of GodaCardDataEvent.
 */
package app.ui;

import com.bytedance.goda.model.dto.GodaCardDataEvent;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

public final class GodaCardDataEventMapType extends TypeToken<Map<String, ? extends List<? extends GodaCardDataEvent>>> {
}
