/*
 * Gson type token for a map from string keys to FeatureSetConfig values.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.ugc.clientai.core.api.meta.FeatureSetConfig;

import java.util.Map;

public final class FeatureSetConfigMapType extends TypeToken<Map<String, ? extends FeatureSetConfig>> {
}
