/*
 * Reports whether the non-multi-guest playbook feature is on. When the multi-guest panel is
 * enabled or the preview is on top, both the enable setting and the Android tech switch must be
 * true; otherwise the tech switch alone decides.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.linkmic.PlaybookNonMultiGuestEnableSetting;
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LinkMicPlaybookNonMultiGuestConfigSetting;

public final class PlaybookNonMultiGuestChecker {
    public static final int STABLE = 0;

    public static boolean isPlaybookNonMultiGuestEnabled() {
        return (MultiGuestUtilKt.isMultiGuestPanelEnabled() || LiveUtilsKt.isPreviewOnTop()) ? PlaybookNonMultiGuestEnableSetting.INSTANCE.enable() && LinkMicPlaybookNonMultiGuestConfigSetting.INSTANCE.isCodeTechSwitchForAndroidEnable() : LinkMicPlaybookNonMultiGuestConfigSetting.INSTANCE.isCodeTechSwitchForAndroidEnable();
    }
}
