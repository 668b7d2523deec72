/*
 * Same three-way decision as the first corner check, but for the v2 key. The owner follows the A/B
 * label, and any viewer whose preview is on top also follows it, with no preview-page setting
 * required. Everyone else needs a stored guest value of 1 and the enabled audience setting.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.liveinteract.multiguestv3.util.MultiGuestAllLayoutCornerOptAudienceSetting;
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LiveAbLabelSetting;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

public final class AllLayoutCornerOptV2Check {
    public static boolean isAllLayoutCornerOptV2Enabled() {
        Room room = (Room) DataChannelGlobal.INSTANCE.get(RoomSetting.class);
        User owner = room != null ? room.getOwner() : null;
        // No room or no owner means not the owner.
        boolean isOwner = owner != null && UserService.getInstance().user().getCurrentUserId() == owner.getId();
        if (isOwner) {
            return LiveAbLabelSetting.INSTANCE.getIntValue("multi_guest_all_layout_corner_opt_v2") == 1;
        } else if (LiveUtilsKt.isPreviewOnTop()) {
            return LiveAbLabelSetting.INSTANCE.getIntValue("multi_guest_all_layout_corner_opt_v2") == 1;
        } else {
            Integer enabled = GuestHintStore.getIntOrNull("multi_guest_all_layout_corner_opt_v2");
            // Null, or any value other than 1, turns the option off without reading the audience
            // setting.
            return (enabled != null && enabled.intValue() == 1) && (MultiGuestAllLayoutCornerOptAudienceSetting.INSTANCE.isEnable());
        }
    }
}
