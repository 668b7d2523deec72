/*
 * Reads ResumeFeedConfig from the primary settings under live_preview_resume_play_when_sync_stop,
 * and falls back to ResumeFeedPolicy.DEFAULT_CONFIG.
 */
package app.ui;

import com.ss.android.ugc.aweme.ab.ResumeFeedConfig;

import kotlin.jvm.functions.Function0;

public final class ResumeConfigProvider extends LambdaBase implements Function0 {

    public ResumeConfigProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        SettingsManager2 settings = SettingsManager2.getPrimaryProvider();
        Class<ResumeFeedConfig> cls = ResumeFeedConfig.class;
        ResumeFeedConfig defaultConfig = ResumeFeedPolicy.DEFAULT_CONFIG;
        Object value = settings.getValue(cls, defaultConfig, "live_preview_resume_play_when_sync_stop", true);
        // A null result from the settings also falls back to the default, so this function does
        // not return null.
        return value == null ? defaultConfig : value;
    }
}
