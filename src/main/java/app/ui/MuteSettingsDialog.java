/*
 * User card dialog that stores a mute duration in seconds and a user id. It passes the room,
 * anchor flag and admin flag, all taken from the data channel, to its base.
 */
package app.ui;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class MuteSettingsDialog extends BaseUserCardDialog {
    public final long durationSeconds;
    public final String userId;

    public MuteSettingsDialog(Context context, CurrentUser2 currentUser2, FragmentManager fragmentManager, DataChannel dataChannel, long durationSeconds, String userId) {
        super(context, fragmentManager, currentUser2, null, null, LiveUtilsKt.getRoom(dataChannel), dataChannel, null, LiveUtilsKt.isAnchor(dataChannel), AdminChecker.isAdmin(dataChannel));
        this.durationSeconds = durationSeconds;
        this.userId = userId;
    }
}
