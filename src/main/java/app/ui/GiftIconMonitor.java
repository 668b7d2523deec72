/*
 * Reports whether the gift icon is shown, for monitoring. GiftStatusFactory builds the entry state
 * from two inputs: whether the room's auth status enables gifts, and whether the wallet center's
 * Ll0() is positive. Only GREY and SHOW lead to a monitorGiftIconShow call; any other state
 * reports nothing. Both calls pass an anchor or user tag, the fixed source "icon" and the size of
 * the room's link-mic audience list.
 */
package app.ui;

import com.bytedance.android.live.gift.IGiftService;
import com.bytedance.android.live.wallet.IWalletService;
import com.bytedance.android.livesdk.dataChannel.UserIsAnchorChannel;
import com.bytedance.android.livesdk.model.RoomAuthOffReasons;
import com.bytedance.android.livesdk.model.RoomAuthStatus;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.depend.model.live.RoomLinkInfo;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.List;

public final class GiftIconMonitor {
    public static void reportGiftIconState(Room room, DataChannel dataChannel) {
        // A null room or a null auth status counts as gifts disabled.
        boolean isEnableGift = room != null && room.getRoomAuthStatus() != null && room.getRoomAuthStatus().isEnableGift();
        // With no data channel the anchor value is null, and ViewUtils.isTrue decides from that
        // null.
        Boolean anchor = dataChannel != null ? (Boolean) dataChannel.cd0(UserIsAnchorChannel.class) : null;
        boolean isAnchor = ViewUtils.isTrue(anchor);
        boolean notEmpty = ServiceLocator.getService(IWalletService.class).walletCenter().Ll0() > 0;
        GiftEntryState state = GiftStatusFactory.buildStatus(false, notEmpty, isEnableGift);

        if (state == GiftEntryState.GREY) {
            IGiftService service = ServiceLocator.getService(IGiftService.class);
            UnavailableReason reason;
            RoomAuthStatus authStatus;
            RoomAuthOffReasons roomAuthOffReasons;
            // The grey reason comes from the room's auth-off reasons. A missing room, auth status,
            // reasons object or reason falls back to UNKNOWN.
            if (room != null && (authStatus = room.getRoomAuthStatus()) != null && (roomAuthOffReasons = authStatus.getRoomAuthOffReasons()) != null) {
                reason = roomAuthOffReasons.getUnAvailableClickReason();
                if (reason == null) {
                    reason = UnavailableReason.UNKNOWN;
                }
            } else {
                reason = UnavailableReason.UNKNOWN;
            }
            String anchorTag = isAnchor ? "anchor" : "user";
            // Stays 0 when the room, its link-mic info or the audience list is missing; with three
            // listed ids it becomes 3.
            int audienceCount = 0;
            if (room != null) {
                RoomLinkInfo linkInfo = room.getLinkMicInfo();
                if (linkInfo != null) {
                    List<Long> audienceArray = linkInfo.audienceIdList;
                    if (audienceArray != null) {
                        audienceCount = audienceArray.size();
                    }
                }
            }
            service.monitorGiftIconShow(dataChannel, false, reason, anchorTag, "icon", audienceCount);
            return;
        }

        if (state == GiftEntryState.SHOW) {
            IGiftService service = ServiceLocator.getService(IGiftService.class);
            UnavailableReason reason = UnavailableReason.UNKNOWN;
            String anchorTag = isAnchor ? "anchor" : "user";
            int audienceCount = 0;
            if (room != null) {
                RoomLinkInfo linkInfo = room.getLinkMicInfo();
                if (linkInfo != null) {
                    List<Long> audienceArray = linkInfo.audienceIdList;
                    if (audienceArray != null) {
                        audienceCount = audienceArray.size();
                    }
                }
            }
            // A shown icon is reported as visible, always with the UNKNOWN reason.
            service.monitorGiftIconShow(dataChannel, true, reason, anchorTag, "icon", audienceCount);
        }
    }
}
