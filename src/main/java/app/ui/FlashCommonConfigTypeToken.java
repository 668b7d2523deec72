/*
 * Gson type token that captures FlashCommonConfig as a concrete type for deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ml.request.meta.FlashCommonConfig;

public final class FlashCommonConfigTypeToken extends TypeToken<FlashCommonConfig> {
}
