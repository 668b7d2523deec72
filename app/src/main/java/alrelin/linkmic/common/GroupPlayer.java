package alrelin.linkmic.common;

import com.bytedance.android.livesdk.model.message.linkcore.Player;

/** A player of a link group: the player, and the RTC channel that it joins the group from. */
public class GroupPlayer {
    public long channelId;
    public Player user;
}
