/*
 * Decides whether a commerce login prompt applies and whether the AI music panel is enabled, based
 * on the account's restricted mode, commerce enablement and a settings flag.
 */
package app.ui;

import com.ss.android.ugc.aweme.internal.AVCommerceServiceImpl;

public final class CommerceLoginUtils {
    public static final boolean needsLoginPrompt() {
        return !ServiceLocator30.get().getAccountService().isRestrictedMode() && AVCommerceServiceImpl.getInstance().isCommerceEnabled();
    }

    public static final boolean isAiMusicPanelEnabled() {
        // If the settings flag reads true, the result matches needsLoginPrompt; otherwise the user
        // must also be logged in.
        return SettingsManager2.getPrimaryProvider().getBooleanValue(31744, "fix_ai_music_panel_login_bug", true, false) ? needsLoginPrompt() : needsLoginPrompt() && ServiceLocator30.get().getAccountService().isLogin();
    }
}
