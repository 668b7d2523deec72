/*
 * Mutable invite state on top of ChannelHolder: a join message, invite content, and an int state
 * that starts at 1.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.linker.invite_message.LinkerInviteContent;

public final class LinkerInviteState extends ChannelHolder {
    public MHJoinMessage joinMessage;
    public int state = 1;
    public LinkerInviteContent inviteContent;

    static {
        new LinkerInviteStateAdapter();
    }
}
