/*
 * Prepares and looks up the inviter share helper through ScopedInjector. openInviterShare does
 * nothing unless the room, host activity and data channel are all non-null, and it cleans up the
 * controller before handing it to a new MultiLiveInviterShareHelper.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.link.invite.share.anchor.MultiLiveInviterShareHelper;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class InviteShareManager {
    public static void openInviterShare(Room room, HostActivity hostActivity, DataChannel dataChannel, AnchorListController showDialog) {
        if (room == null || hostActivity == null || dataChannel == null) {
            return;
        }
        // A null controller is allowed: cleanup is skipped and the null is still passed to the
        // helper.
        if (showDialog != null) {
            showDialog.cleanup();
        }
        MultiLiveInviterShareHelper inviteShareHelper2 = new MultiLiveInviterShareHelper(showDialog);
        ScopedInjector.INSTANCE.provide(inviteShareHelper2, null);
    }

    public static GuestInviteController2 getInviteShareHelper() {
        // Returns whatever the injector holds under this key, cast to GuestInviteController2; an
        // object of another type throws ClassCastException.
        return (GuestInviteController2) ScopedInjector.INSTANCE.getInstance("DATA_MULTI_LIVE_INVITER_SHARE_HELPER");
    }
}
