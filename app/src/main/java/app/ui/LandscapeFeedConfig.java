package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

/**
 * LandscapeFeedConfig - 横屏 feed 的 enterfrom 配置
 */
public final class LandscapeFeedConfig {
    
    public static final LandscapeFeedConfig INSTANCE = new LandscapeFeedConfig();
    
    public static final boolean useSpecialEnterFrom;

    static {
        // Read once at class load, so later setting changes are not seen by this process. Only the
        // exact value 1 enables it; the default 0 leaves it off.
        useSpecialEnterFrom = SettingsManager.getPrimaryProvider().getIntValue(31744, 0, "landscape_feed_use_special_enterfrom", true) == 1;
    }
    
    /**
     * isUseSpecialEnterFrom - whether the landscape feed uses the special enterfrom
     */
    public static boolean isUseSpecialEnterFrom() {
        return useSpecialEnterFrom;
    }
}
