/*
 * Zero-argument function whose invoke reads the enable_unseen_video_add_cache_size boolean from
 * SettingsManager and returns it.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class EnableUnseenCacheSettingProvider extends LambdaBase implements Function0 {
    public EnableUnseenCacheSettingProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return SettingsManager.getInstance().getBooleanValue(31744, "enable_unseen_video_add_cache_size", true, false);
    }
}
