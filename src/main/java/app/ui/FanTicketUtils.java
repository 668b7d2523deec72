/*
 * Static helpers for the fan-ticket UI: checking whether the selected effect is type 2, checking
 * whether the current user is link-blocked, and logging under a shared tag prefix.
 */
package app.ui;

import com.bytedance.android.livesdk.userservice.UserService;

public final class FanTicketUtils {
    public static final int DEFAULT_VALUE = 0;

    public static boolean isEffectTypeTwo() {
        Integer num = EffectSelectionHolder.getInstance().selectedEffect;
        // A null selection counts as not type 2.
        return num != null && num.intValue() == 2;
    }

    public static boolean isCurrentUserBlocked() {
        return MultiGuestUtilKt.isLinkBlocked(UserService.getInstance().user().getCurrentUser());
    }

    public static void logMessage(String str, String str2) {
        LiveLogger.log("FanTicketComponent-" + str, str2);
    }
}
