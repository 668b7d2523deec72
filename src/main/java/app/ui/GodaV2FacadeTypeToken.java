/*
 * Gson TypeToken that captures the GodaV2Facade type at runtime.
 */
package app.ui;

import com.bytedance.goda.v2.model.dto.GodaV2Facade;
import com.google.gson.reflect.TypeToken;

public final class GodaV2FacadeTypeToken extends TypeToken<GodaV2Facade> {
}
