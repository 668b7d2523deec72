/*
 * Invite-list item for a multi-host rival. It adds a nudge flag and the block reasons from the
 * last report, which CohostInviteHelper.reportButtonChange reads and then overwrites on each
 * reported change.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.interact.model.RivalExtraInfo;
import com.bytedance.android.livesdk.chatroom.interact.model.RivalsListsData;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

public class MultiHostRivalItem extends InviteItem3 {
    public boolean nudgeFlag;
    public int preBlockReason;
    public int preDetailedReason;

    public MultiHostRivalItem(Room room, RivalsListsData.TopHostInfo hostInfo, InviteType inviteType, RivalExtraInfo extraInfo, String showPlayLog, HighlightType highlight) {
        super(room, hostInfo, inviteType, extraInfo, showPlayLog, highlight);
    }
}
