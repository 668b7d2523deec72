/*
 * Immutable pair of a link player's info and a coin count; GuestShowdownViewHolder2 reads both
 * from a selection item to fill a guest row.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo;

public final class PlayerInfoWrapper {
    public final LinkPlayerInfo playerInfo;
    public final long coinCount;

    public PlayerInfoWrapper(LinkPlayerInfo playerInfo, long coinCount) {
        this.playerInfo = playerInfo;
        this.coinCount = coinCount;
    }
}
