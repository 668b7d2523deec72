/*
 * Supplies the survey feature config as a no-argument function. It reads the
 * "collect_live_survey_features" setting through SettingsManager, with
 * LiveSurveyFeaturesSetting.DEFAULT as the fallback. If the lookup yields null, the same default
 * is returned instead.
 */
package app.ui;

import com.bytedance.android.live_settings.SettingsManager;
import com.bytedance.android.livesdk.livesetting.other.LiveSurveyFeaturesConfig;
import com.bytedance.android.livesdk.livesetting.other.LiveSurveyFeaturesSetting;

import kotlin.jvm.functions.Function0;

public final class LiveSurveyConfigProvider extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        SettingsManager settings = SettingsManager.INSTANCE;
        LiveSurveyFeaturesConfig defaultVal = LiveSurveyFeaturesSetting.DEFAULT;
        Object result = settings.getValueSafely("collect_live_survey_features", defaultVal);
        return result != null ? result : defaultVal;
    }

    public LiveSurveyConfigProvider() {
        super(0);
    }
}
