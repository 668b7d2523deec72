/*
 * Decides whether the mic avatar size option is on for the current viewer. The room owner, found
 * through the global room data, follows the A/B label value. Anyone else needs a stored guest
 * value of 1 and the enabled audience setting, the same one the corner checks use. There is no
 * preview branch.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.liveinteract.multiguestv3.util.MultiGuestAllLayoutCornerOptAudienceSetting;
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LiveAbLabelSetting;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

public final class MicAvatarSizeOptCheck {
    public static boolean isMicAvatarSizeOptEnabled() {
        Room room = (Room) DataChannelGlobal.INSTANCE.get(RoomSetting.class);
        User owner = room != null ? room.getOwner() : null;
        // With no room or no owner, the viewer is treated as a guest.
        boolean isOwner = owner != null && UserService.getInstance().user().getCurrentUserId() == owner.getId();

        if (isOwner) {
            return LiveAbLabelSetting.INSTANCE.getIntValue("enable_mic_avatar_size_opt") == 1;
        } else {
            Integer enabled = GuestHintStore.getIntOrNull("enable_mic_avatar_size_opt");
            // A null stored value counts as off.
            return (enabled != null && enabled.intValue() == 1) && MultiGuestAllLayoutCornerOptAudienceSetting.INSTANCE.isEnable();
        }
    }
}
