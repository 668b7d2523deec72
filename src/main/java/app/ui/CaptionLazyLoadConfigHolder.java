/*
 * Reads the caption_offline_smart_lazy_load_config setting once, at class initialization, as an
 * array of CaptionLazyLoadConfig.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.experiment.CaptionLazyLoadConfig;

public final class CaptionLazyLoadConfigHolder {
    public static final CaptionLazyLoadConfig[] configs;

    static {
        SettingsManager settingsManager = SettingsManager.getInstance();
        // An empty array is given to the lookup as its default value.
        CaptionLazyLoadConfig[] captionLazyLoadConfigArray = new CaptionLazyLoadConfig[]{};
        configs = (CaptionLazyLoadConfig[])settingsManager.getValue("caption_offline_smart_lazy_load_config", CaptionLazyLoadConfig[].class, captionLazyLoadConfigArray);
    }
}
