/*
 * Loads the `client_ai_batch_feature_config` setting once, during class initialization, and falls
 * back to a config built from an empty map.
 */
package app.ui;

import com.ss.android.ugc.aweme.ml.ab.ClientAIBatchFeatureConfigMap;

public final class ClientAIBatchFeatureConfigHolder {
    public static final ClientAIBatchFeatureConfigMap config;

    static {
        Object previous = ClientAIBatchFeatureConfigHolder.config;
        ClientAIBatchFeatureConfigMap default_ = new ClientAIBatchFeatureConfigMap(MapUtilsKt.emptyMap());
        // The cast assumes the provider returns a ClientAIBatchFeatureConfigMap for this class
        // argument.
        config = (ClientAIBatchFeatureConfigMap) SettingsManager2.getPrimaryProvider().getValue(
                ClientAIBatchFeatureConfigMap.class, default_, "client_ai_batch_feature_config", true
        );
    }
}
