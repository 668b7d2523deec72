/*
 * Decides whether the fan-ticket component optimization is on. It reads the same key from an A/B
 * label or from GuestHintStore, depending on whether the current user is link-blocked.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LiveAbLabelSetting;
import com.bytedance.android.livesdk.userservice.UserService;

public final class FanTicketOptimizationHelper {
    public static boolean isFanTicketOptimizationEnabled() {
        // Only a value of exactly 1 enables the optimization. A missing value or any other number,
        // such as 0 or 2, yields false.
        if(MultiGuestUtilKt.isLinkBlocked(UserService.getInstance().user().getCurrentUserId())) {
            if(LiveAbLabelSetting.INSTANCE.getIntValue("multi_guest_fan_ticket_component_optimization") == 1) {
                return true;
            }
        } else {
            Integer val = GuestHintStore.getIntegerValue("multi_guest_fan_ticket_component_optimization");
            if(val == null) {
                return false;
            }

            if(val == 1) {
                return true;
            }
        }

        return false;
    }
}
