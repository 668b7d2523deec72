/*
 * Sends a paid-partnership show event for a live room, but only when the status is 4, 5, 6, 7 or 9
 * and the viewer is not the anchor.
 */
package app.ui;

import com.bytedance.android.livesdk.userservice.UserService;

public final class LivePaidPartnershipTracker {
    public static boolean isEligibleStatus(int level) {
        return ListUtils9.asList(4, 5, 6, 7, 9).contains(level);
    }

    public static void reportShow(long anchorId, long roomId, Integer status) {
        // A null status becomes -1, which is not in the eligible list, so nothing is sent.
        int normalizedStatus = status != null ? status.intValue() : -1;
        if (!isEligibleStatus(normalizedStatus)) {
            return;
        }
        // The anchor's own views are not reported
        if (anchorId == UserService.getInstance().user().getCurrentUserId()) {
            return;
        }
        EventLogBuilder eventBuilder = EventFactory.createEvent("livesdk_live_paid_partnership_show");
        eventBuilder.putValue(roomId, "room_id");
        // The user id is sent as a string, while room_id keeps its long value.
        eventBuilder.putValue(String.valueOf(UserService.getInstance().user().getCurrentUserId()), "user_id");
        eventBuilder.send();
    }


}
