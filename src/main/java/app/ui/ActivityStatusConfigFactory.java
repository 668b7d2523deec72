/*
 * Supplies the push CTR config to the lazy holder in ActivityStatusConfigHolder2, reading the
 * settings key with DEFAULT_CONFIG as the fallback.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.im.common.setting.ActivityStatusInAppPushCTROptConfig;

import kotlin.jvm.functions.Function0;

public final class ActivityStatusConfigFactory extends LambdaBase implements Function0 {

    public ActivityStatusConfigFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Object config = SettingsManager.getInstance()
                .getValue("activity_status_in_app_push_ctr_opt_settings", ActivityStatusInAppPushCTROptConfig.class, ActivityStatusConfigHolder2.DEFAULT_CONFIG);
        // A null from the settings lookup is replaced by a new config built with the same literal
        // values as DEFAULT_CONFIG.
        return config != null ? config : new ActivityStatusInAppPushCTROptConfig(false, false, false, 600000L, 3, 3, 3, 3, 0L);
    }
}
