/*
 * Reports whether the multi-guest sharebg flick optimization is enabled, by reading its remote
 * setting.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestSharebgFlickOptSetting;

public final class MultiGuestSharebgFlickChecker {
    public static final int DEFAULT = 0;

    public static boolean isMultiGuestSharebgFlickOpt() {
        return MultiGuestSharebgFlickOptSetting.INSTANCE.isEnable();
    }
}
