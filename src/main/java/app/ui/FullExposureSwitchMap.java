/*
 * Static table indexed by ExposureType ordinal: FULL maps to 1, FULL_AND_PRECISE maps to 2, and
 * every other constant stays 0.
 */
package app.ui;

import com.ss.android.ugc.aweme.plugin.IPluginService;

public final class FullExposureSwitchMap {
    public static final int[] $SwitchMap$com$ss$android$ugc$aweme$plugin$IPluginService$AutoExposureConfig$ExposureType;

    static {
        int[] map = new int[IPluginService.AutoExposureConfig.ExposureType.values().length];
        try {
            // NoSuchFieldError is swallowed, so a constant missing at run time leaves its slot at
            // 0 instead of failing the class initializer.
            map[IPluginService.AutoExposureConfig.ExposureType.FULL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[IPluginService.AutoExposureConfig.ExposureType.FULL_AND_PRECISE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ss$android$ugc$aweme$plugin$IPluginService$AutoExposureConfig$ExposureType = map;
    }
}
