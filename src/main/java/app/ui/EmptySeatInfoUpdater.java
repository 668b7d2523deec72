/*
 * Marks empty-seat display in the active link session: value 3 sets the "empty_seat_info" extra to
 * status 1, and any other value calls setChannelId with that key.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.model.multilive.MultiLiveAnchorPanelSettings;

import kotlin.Pair;

public final class EmptySeatInfoUpdater {
    public static int lastEmptySeatState;

    public static void updateEmptySeatInfo(MultiLiveAnchorPanelSettings multiLiveAnchorPanelSettings) {
        if (multiLiveAnchorPanelSettings == null) {
            return;
        }
        // Layout function 1 switches the source field from displayEmptySeat to showAvailableSpot;
        // null settings or a missing session change nothing.
        if ((MultiGuestLayoutFlags.hasLayoutFunction(1) ? multiLiveAnchorPanelSettings.showAvailableSpot : multiLiveAnchorPanelSettings.displayEmptySeat) == 3) {
            LinkSession linkSession = MultiGuestServiceLocator.getMultiGuestV3Service().getLinkSession();
            if (linkSession != null) {
                linkSession.updateLinkExtra("empty_seat_info", MapUtils.mutableMapOf(new Pair<>("status", "1")), true);
                return;
            }
            return;
        }
        LinkSession linkSession2 = MultiGuestServiceLocator.getMultiGuestV3Service().getLinkSession();
        if (linkSession2 != null) {
            linkSession2.setChannelId("empty_seat_info");
        }
    }
}
