/*
 * Reads the multi-chunk model once, during class initialization, from ExperimentManager under
 * "ec_multi_chunk_opt_config", and keeps defaultModel if the lookup returns null. The static
 * config field then holds that result for as long as the class is loaded, and isEnabled tests its
 * enable field.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.arch.ECMultiChunkOptConfigModel;

public final class EcMultiChunkOptConfig {
    public static final EcMultiChunkOptConfig INSTANCE = new EcMultiChunkOptConfig();
    public static final ECMultiChunkOptConfigModel config;

    static {
        ECMultiChunkOptConfigModel defaultModel = new ECMultiChunkOptConfigModel(0, 3000L, 300000L, 0);
        ECMultiChunkOptConfigModel model = (ECMultiChunkOptConfigModel) ExperimentManager.getInstance()
                .getObjectValue(ECMultiChunkOptConfigModel.class, defaultModel, "ec_multi_chunk_opt_config", true);
        config = model != null ? model : defaultModel;
    }

    public static boolean isEnabled() {
        // Only an enable value of exactly 1 counts as enabled; 0 or any other number gives false.
        return config.enable == 1;
    }
}
