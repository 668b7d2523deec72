/*
 * Runs one of three emoji-panel setup routines, picked by the type code fixed at construction: 0
 * treats the held fragment as a SubEmojiInputDialogFragment, 1 as a LiveEmojiInputDialogFragment
 * and 2 as a PGCSubEmojiInputDialogFragment. Each branch takes the room id from the fragment's
 * data channel. If the fragment has a context with resources, the branch then sets the static
 * fansClubOnly flag on SubEmoteManager and asks it to load emote details for the target id, the
 * flag, the current user id and the room id. Any other type code does nothing.
 */
package Y;

import app.ui.FansClubEmotePrivilegeChecker;
import app.ui.SubEmoteManager;
import app.ui.TraceLogger;

import android.content.Context;

import com.bytedance.android.livesdk.chatroom.ui.LiveEmojiInputDialogFragment;
import com.bytedance.android.livesdk.dataChannel.RoomChannel;
import com.bytedance.android.livesdk.pgcsubspaceeditor.PGCSubEmojiInputDialogFragment;
import com.bytedance.android.livesdk.subcription.subspaceeditor.SubEmojiInputDialogFragment;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public class EmojiPanelRunnable implements Runnable {

    /**
     * Must be an instance of the fragment class that matches type, or the cast in run throws
     * ClassCastException.
     */
    public Object fragment;

    public String targetId;

    public boolean flag;

    /**
     * Picks the branch in run; values other than 0, 1 and 2 make run return without doing
     * anything.
     */
    public final int type;

    public EmojiPanelRunnable(Object fragment, String targetId, boolean flag, int type) {
        this.type = type;
        this.fragment = fragment;
        this.targetId = targetId;
        this.flag = flag;
    }

    @Override
    public final void run() {
        int i = this.type;
        // hasRoom starts true and roomId starts at 0, so a fragment with no data channel or no
        // room entry passes roomId 0 to the loader.
        boolean hasRoom = true;
        long roomId = 0;
        if (i == 0) {
            SubEmojiInputDialogFragment subFragment = (SubEmojiInputDialogFragment) this.fragment;
            String targetId = this.targetId;
            boolean flag = this.flag;
            TraceLogger.begin("SubEmojiInputDialogFragment@7df7.initInputPanels$1L");
            Context context = subFragment.getContext();
            DataChannel channel = subFragment.dataChannel;
            if (channel == null || channel.get(RoomChannel.class) == null) {
                hasRoom = false;
            }
            // The room is read only when both the channel and its room entry are present; this
            // second get repeats the lookup already checked above.
            if (hasRoom) {
                roomId = ((Room) subFragment.dataChannel.get(RoomChannel.class)).getId();
            }
            // With no context or no resources the loader is skipped, but the trace end still runs.
            if (!(context == null || context.getResources() == null)) {
                // The static flag is written before the load call, so it holds the privilege state
                // read just now.
                SubEmoteManager.fansClubOnly = FansClubEmotePrivilegeChecker.isEmotePrivilegeReleased();
                // The returned resources are discarded.
                subFragment.getResources();
                SubEmoteManager.loadSubEmoteDetail(targetId, flag, UserService.getInstance().user().getCurrentUserId(), roomId);
            }
            TraceLogger.end("SubEmojiInputDialogFragment@7df7.initInputPanels$1L");
        } else if (i == 1) {
            LiveEmojiInputDialogFragment liveFragment = (LiveEmojiInputDialogFragment) this.fragment;
            String targetId = this.targetId;
            boolean flag = this.flag;
            TraceLogger.begin("LiveEmojiInputDialogFragment@b667.initInputPanels$1L");
            Context context = liveFragment.getContext();
            DataChannel channel = liveFragment.dataChannel;
            if (channel == null || channel.get(RoomChannel.class) == null) {
                hasRoom = false;
            }
            if (hasRoom) {
                roomId = ((Room) liveFragment.dataChannel.get(RoomChannel.class)).getId();
            }
            if (!(context == null || context.getResources() == null)) {
                SubEmoteManager.fansClubOnly = FansClubEmotePrivilegeChecker.isEmotePrivilegeReleased();
                liveFragment.getResources();
                SubEmoteManager.loadSubEmoteDetail(targetId, flag, UserService.getInstance().user().getCurrentUserId(), roomId);
            }
            TraceLogger.end("LiveEmojiInputDialogFragment@b667.initInputPanels$1L");
        } else if (i == 2) {
            PGCSubEmojiInputDialogFragment pgcFragment = (PGCSubEmojiInputDialogFragment) this.fragment;
            String targetId = this.targetId;
            boolean flag = this.flag;
            TraceLogger.begin("PGCSubEmojiInputDialogFragment@cc5f.initInputPanels$1L");
            Context context = pgcFragment.getContext();
            DataChannel channel = pgcFragment.dataChannel;
            if (channel == null || channel.get(RoomChannel.class) == null) {
                hasRoom = false;
            }
            if (hasRoom) {
                roomId = ((Room) pgcFragment.dataChannel.get(RoomChannel.class)).getId();
            }
            if (!(context == null || context.getResources() == null)) {
                SubEmoteManager.fansClubOnly = FansClubEmotePrivilegeChecker.isEmotePrivilegeReleased();
                pgcFragment.getResources();
                SubEmoteManager.loadSubEmoteDetail(targetId, flag, UserService.getInstance().user().getCurrentUserId(), roomId);
            }
            TraceLogger.end("PGCSubEmojiInputDialogFragment@cc5f.initInputPanels$1L");
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.type);
        sb.append('_');
        sb.append(super.toString());
        return sb.toString();
    }
}
