/*
 * Checks whether the multi-guest layout function setting has every requested bit set. Which source
 * the value comes from depends on whether the current user owns the room.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LiveAbLabelSetting;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

public final class MultiGuestLayoutFlags {

    public static boolean hasLayoutFunction(int intValue) {
        User owner;
        Integer orDefault;
        // Without a room, or when the room has no owner, the owner branch is skipped.
        Room room = (Room) DataChannelGlobal.INSTANCE.get(RoomKey.class);
        if (room != null) {
            owner = room.getOwner();
        } else {
            owner = null;
        }
        // The room owner, and a viewer with the preview on top, read the AB label setting;
        // everyone else reads the hint store.
        if (owner != null && UserService.getInstance().user().getCurrentUserId() == owner.getId()) {
            orDefault = LiveAbLabelSetting.INSTANCE.getIntValue("multi_guest_layout_function_opt");
        } else if (ViewUtils.isPreviewOnTop()) {
            orDefault = LiveAbLabelSetting.INSTANCE.getIntValue("multi_guest_layout_function_opt");
        } else {
            orDefault = GuestHintStore.getHintValue("multi_guest_layout_function_opt");
        }
        // A missing value counts as 0, so any nonzero mask fails. For example, a setting of 6 with
        // mask 7 gives 6 & 7 = 6, which is false, while mask 2 passes.
        if (((orDefault != null ? orDefault.intValue() : 0) & intValue) != intValue) {
            return false;
        }
        return true;
    }
}
