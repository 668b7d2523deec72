/*
 * Enables auto captions only when the studio flag is on, the user is logged in and not restricted,
 * and a tool_caption_config CaptionConfig is present; checking stops at the first condition that
 * fails.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.setting.CaptionConfig;

public final class AutoCaptionGate {
    public static final boolean isEnabled() {
        return SettingsManager2.getPrimaryProvider().getBooleanValue(31744, "studio_enable_auto_captions", true, false)
                && ServiceLocator30.getLocator().getAccountService().isLogin()
                && !ServiceLocator30.getLocator().getAccountService().isRestricted()
                && SettingsManager.getInstance().getValue("tool_caption_config", CaptionConfig.class, null) != null;
    }
}
