/*
 * Decides whether showdown mode is available: the enable setting must be on, and special rooms
 * qualify only on the preview page.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.guestshowdown.common.utils.setting.MultiGuestGuestShowdownEnableSetting;

/**
 * PK惩罚模式开关逻辑
 */
public final class GuestShowdownUtils {
    public static final int DEFAULT_VALUE = 0;

    public static boolean isEnabled() {
        return MultiGuestGuestShowdownEnableSetting.INSTANCE.isEnable() && (!MultiGuestUtilKt.isSpecialRoom() || LiveUtilsKt.isPreviewPage());
    }
}
