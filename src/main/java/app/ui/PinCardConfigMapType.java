/*
 * Gson type token that captures a Map from String to pin card config, so generic deserialization
 * keeps the value type.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommercelive.common.biz.sea.settings.SeaLiveLynxPinCardConfig;

import java.util.Map;

public final class PinCardConfigMapType extends TypeToken<Map<String, ? extends SeaLiveLynxPinCardConfig>> {
}
