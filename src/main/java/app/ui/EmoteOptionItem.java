/*
 * List item that wraps one user emote and always reports OPTION_START as its item type.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.api.UserEmote;

public final class EmoteOptionItem extends PollItem {
    public final UserEmote emote;

    @Override // app.ui.PollItem
    public final PollItemType getType() {
        return PollItemType.OPTION_START;
    }

    public EmoteOptionItem(UserEmote userEmote) {
        this.emote = userEmote;
    }
}
