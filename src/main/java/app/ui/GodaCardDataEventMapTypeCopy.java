/*
 * Same generic type as GodaCardDataEventMapType, so Gson treats both tokens as equal types.
 */
package app.ui;

import com.bytedance.goda.model.dto.GodaCardDataEvent;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

public final class GodaCardDataEventMapTypeCopy extends TypeToken<Map<String, ? extends List<? extends GodaCardDataEvent>>> {
}
