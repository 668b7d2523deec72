/*
 * Decides whether photo lighten is enabled. It returns false when the config disables it. On
 * extreme-low, ultra-low and low tiers it returns the stored has_used_photomode_disk flag, which
 * defaults to false. Every other tier gets true.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;

public final class PhotoLightenEnabledFetcher extends LambdaBase implements Function0 {
    public PhotoLightenEnabledFetcher() {
        super(0);
    }

    @Override
    public Object invoke() {
        if (!PhotoImageLightenHolder.getConfig().getEnable()) {
            return Boolean.FALSE;
        }
        DeviceTier tier = DeviceTierProvider.getDeviceTier();
        boolean result = tier == DeviceTier.EXTREME_LOW
                || tier == DeviceTier.ULTRA_LOW
                || tier == DeviceTier.LOW
                ? Keva.getRepo("photomode_image_repo_v2").getBoolean("has_used_photomode_disk", false)
                : true;
        return Boolean.valueOf(result);
    }
}
