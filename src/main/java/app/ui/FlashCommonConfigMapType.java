/*
 * Gson TypeToken that captures the generic Map<String, List<FlashCommonConfig>> type, which
 * erasure would otherwise lose, so JSON can be parsed into it.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ml.request.meta.FlashCommonConfig;

import java.util.List;
import java.util.Map;

public final class FlashCommonConfigMapType extends TypeToken<Map<String, ? extends List<FlashCommonConfig>>> {
}
