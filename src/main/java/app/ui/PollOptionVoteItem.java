/*
 * A list row for one poll option that holds the option, the viewer's vote info and the matched
 * emote, and reports the OPTION_VOTE item type.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.api.UserEmote;
import com.bytedance.android.livesdk.model.UserVoteInfo;
import com.bytedance.android.livesdk.model.message.PollOptionInfo;

public final class PollOptionVoteItem extends PollItem {
    public final PollOptionInfo option;
    /**
     * The rebuild code passes one vote-info object to every row, so changing it here changes it
     * for all rows.
     */
    public final UserVoteInfo voteInfo;
    public final UserEmote userEmote;

    public PollOptionVoteItem(PollOptionInfo pollOptionInfo, UserVoteInfo userVoteInfo, UserEmote userEmote2) {
        this.option = pollOptionInfo;
        this.voteInfo = userVoteInfo;
        this.userEmote = userEmote2;
    }

    @Override
    public final PollItemType getType() {
        return PollItemType.OPTION_VOTE;
    }
}
