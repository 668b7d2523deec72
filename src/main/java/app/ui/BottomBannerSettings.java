package app.ui;

import com.ss.android.ugc.aweme.commercialize.promote.model.BottomBannerFrequencySettingModel;

public final class BottomBannerSettings {
    /**
     * Fixed in code rather than read through SettingsManager like the icon flip settings.
     */
    public static final BottomBannerFrequencySettingModel SETTINGS = new BottomBannerFrequencySettingModel(4, 2, 4, 3, 30, false);
}
