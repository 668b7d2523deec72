/*
 * Reads the AI theater profile record config from the primary experiment settings under a fixed
 * key, passing a static default and falling back to it if the lookup returns null.
 */
package app.ui;

import com.ss.android.ugc.aweme.theater.common.experiment.AITheaterProfileRecordConfig;

public final class AiTheaterProfileRecordConfigProvider {
    public static final AITheaterProfileRecordConfig defaultConfig = new AITheaterProfileRecordConfig("7574956132993602065", true);

    public static AITheaterProfileRecordConfig getConfig() {
        ExperimentSettings experimentSettings = ExperimentSettings.getPrimaryProvider();
        Class<AITheaterProfileRecordConfig> c = AITheaterProfileRecordConfig.class;
        AITheaterProfileRecordConfig config = defaultConfig;
        AITheaterProfileRecordConfig aiTheaterProfileRecordConfig = (AITheaterProfileRecordConfig) experimentSettings.getValue(c, config, "ai_theater_profile_record_config", true);
        // The null check means callers never receive null here.
        return aiTheaterProfileRecordConfig != null ? aiTheaterProfileRecordConfig : config;
    }
}
