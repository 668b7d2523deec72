/*
 * Decides whether the all-layout corner option is on for the current viewer. The room comes from
 * the global data channel and its owner is compared with the current user id. The owner, or a
 * viewer whose preview-page layout setting is on while the preview is on top, follows the A/B
 * label value; anyone else needs a stored guest value of 1 and the enabled audience setting.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.liveinteract.multiguestv3.util.MultiGuestAllLayoutCornerOptAudienceSetting;
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LinkMicMgPreviewLivePageSetting;
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LiveAbLabelSetting;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

public final class AllLayoutCornerOptCheck {
    
    public static final int defaultValue = 0;

    public static boolean isAllLayoutCornerOptEnabled() {
        Room room = (Room) DataChannelGlobal.INSTANCE.get(RoomSetting.class);
        // A missing room or owner makes isOwner false, so such viewers fall through to the later
        // branches.
        User owner = room != null ? room.getOwner() : null;
        boolean isOwner = owner != null && UserService.getInstance().user().getCurrentUserId() == owner.getId();

        if (isOwner) {
            return LiveAbLabelSetting.INSTANCE.getIntValue("multi_guest_all_layout_corner_opt") == 1;
        } else if (LinkMicMgPreviewLivePageSetting.INSTANCE.showLayoutInPreviewLivePage() && LiveUtilsKt.isPreviewOnTop()) {
            return LiveAbLabelSetting.INSTANCE.getIntValue("multi_guest_all_layout_corner_opt") == 1;
        } else {
            Integer enabled = GuestHintStore.getIntOrNull("multi_guest_all_layout_corner_opt");
            // A null stored value counts as off, so the audience setting is only consulted once
            // the stored value is exactly 1.
            return (enabled != null && enabled.intValue() == 1) && (MultiGuestAllLayoutCornerOptAudienceSetting.INSTANCE.isEnable());
        }
    }

}
