/*
 * Captures everything needed to open a group chat: the activity, the conversation and group IDs,
 * the group info, three entry-source strings and the invite event. When invoked with a
 * GroupInvitationService, it passes them all to openGroupChat and returns Unit.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.im.message.content.GroupInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GroupJoinInvoker extends LambdaBase implements Function1 {
    public final Activity activity;
    public final String conversationId;
    public final String enterFrom;
    public final String enterMethod;
    public final String fromPage;
    public final GroupInfo groupInfo;
    public final long groupId;
    public final InviteEventInfo inviteEvent;

    public GroupJoinInvoker(HostActivity activity, String conversationId, long j, GroupInfo groupInfo, String enterFrom, String enterMethod, String fromPage, InviteEventInfo inviteEvent) {
        // The arity of 1 matches the single service argument that invoke takes.
        super(1);
        this.activity = activity;
        this.conversationId = conversationId;
        this.groupId = j;
        this.groupInfo = groupInfo;
        this.enterFrom = enterFrom;
        this.enterMethod = enterMethod;
        this.fromPage = fromPage;
        this.inviteEvent = inviteEvent;
    }

    /**
     * obj must be a GroupInvitationService; any other type throws ClassCastException before
     * anything opens.
     */
    @Override
    public final Object invoke(Object obj) {
        ((GroupInvitationService) obj).openGroupChat(this.activity, this.conversationId, this.groupId, this.groupInfo, this.enterFrom, this.enterMethod, this.fromPage, this.inviteEvent);
        return Unit.INSTANCE;
    }
}
