/*
 * Shows a screen-share education dialog at most once per shared flag, depending on the invite's
 * layout mode and the local co-host mode. Layout mode 1 with the local mode normal shows the
 * dialog with true and sets CapsuleCounter.normalEducationShown. Any other layout, including
 * missing rival info, with the local mode screen share shows it with false and sets
 * screenShareEducationShown. The other two pairings show nothing.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.live.liveinteract.multihost.biz.dialog.MultiCoHostScreenshareEducationDialog;
import com.bytedance.android.livesdk.chatroom.interact.model.RivalExtraInfo;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class CohostEducationDisplay {

    public static void showEducationIfNeeded(InviteItem inviteItem, Context context, DataChannel dataChannel) {
        String displayName = UserNameFormatter.getDisplayName(inviteItem.room.getOwner());
        boolean isScreenShareLayout = true;
        if (inviteItem.rivalExtraInfo == null || inviteItem.rivalExtraInfo.cohostLayoutMode != 1) {
            isScreenShareLayout = false;
        }
        if (isScreenShareLayout) {
            MultiHostService multiHostService = ServiceLocator.getMultiHostService();
            // A null service gives null, which matches no mode, so no dialog appears.
            if ((multiHostService != null ? multiHostService.getCohostMode() : null) == CohostMode.COHOST_MODE_NORMAL) {
                ObservableValue<Boolean> observableValue = CapsuleCounter.normalEducationShown;
                if (!observableValue.get().booleanValue()) {
                    new MultiCoHostScreenshareEducationDialog(context, true, displayName, inviteItem.room.getId(), dataChannel).showScreenshareEducation();
                    observableValue.set(Boolean.TRUE);
                    return;
                }
            }
        }
        RivalExtraInfo rivalExtraInfo = inviteItem.rivalExtraInfo;
        // This repeats the first layout test negated, so the two branches never both run; for
        // example, null rival info with screen-share mode reaches only this second dialog.
        if (rivalExtraInfo == null || rivalExtraInfo.cohostLayoutMode != 1) {
            MultiHostService multiHostService2 = ServiceLocator.getMultiHostService();
            if ((multiHostService2 != null ? multiHostService2.getCohostMode() : null) == CohostMode.COHOST_MODE_SCREEN_SHARE) {
                ObservableValue<Boolean> observableValue2 = CapsuleCounter.screenShareEducationShown;
                if (!observableValue2.get().booleanValue()) {
                    new MultiCoHostScreenshareEducationDialog(context, false, displayName, inviteItem.room.getId(), dataChannel).showScreenshareEducation();
                    observableValue2.set(Boolean.TRUE);
                }
            }
        }
    }
}
