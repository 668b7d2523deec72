/*
 * Gson type token for a map from string keys to lists of FlashFeatureSetConfig, used to parse the
 * flash feed feature set.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ml.request.meta.FlashFeatureSetConfig;

import java.util.List;
import java.util.Map;

public final class FlashFeatureSetMapType extends TypeToken<Map<String, ? extends List<? extends FlashFeatureSetConfig>>> {
}
