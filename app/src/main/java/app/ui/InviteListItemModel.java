/*
 * Row model for one invite section: a list of players, an invited flag and a top-margin flag.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo;

import java.util.List;

public final class InviteListItemModel {
    public boolean invited;
    public final List<LinkPlayerInfo> players;
    public boolean hasTopMargin;

    public InviteListItemModel(List<? extends LinkPlayerInfo> list) {
        // The caller's list is stored as is, not copied, so later changes to it show up here.
        this.players = (List<LinkPlayerInfo>) list;
        // New rows start with a top margin; invited starts false by Java default.
        this.hasTopMargin = true;
    }
}
