/*
 * Function0 that reads the live inject feature flag for feed by its raw key from SettingsManager.
 */
package app.ui;

import com.bytedance.android.live_settings.SettingsManager;
import com.bytedance.android.livesdk.livesetting.watchlive.LiveInjectLiveFeatureSetting;

import kotlin.jvm.functions.Function0;

public final class LiveInjectFeatureFlagGetter extends LambdaBase implements Function0<Boolean> {
    public LiveInjectFeatureFlagGetter() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        // Looks the flag up by its string key and passes LiveInjectLiveFeatureSetting.DEFAULT as
        // the default value, so renaming the key silently falls back to that default.
        return SettingsManager.INSTANCE.getBooleanValue("live_inject_feature_for_feed", LiveInjectLiveFeatureSetting.DEFAULT);
    }
}
