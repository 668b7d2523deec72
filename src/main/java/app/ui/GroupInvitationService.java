/*
 * Contract for group invitation work: fetching and caching invite popups, joining a group,
 * checking whether the user can join, opening a group chat, and showing join panels or an invite
 * dialog. The fetch and join methods are suspend-style, taking a continuation and returning an
 * Object.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;

import com.ss.android.ugc.aweme.im.message.content.GroupInfo;
import com.ss.android.ugc.aweme.publicgroup.data.model.GroupInvitePopupRequest;
import com.ss.android.ugc.aweme.publicgroup.data.model.GroupInvitePopupResponse;
import com.ss.android.ugc.aweme.publicgroup.data.model.GroupJoinRequestV2;
import com.ss.android.ugc.aweme.publicgroup.data.model.GroupJoinResponseV2;
import com.ss.android.ugc.feed.platform.container.protocol.priority.PriorityProtocol;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface GroupInvitationService {

    /**
     * Interface field bound to the PendingGroupIds singleton, implicitly public, static and final.
     */
    public static final PendingGroupIds pendingGroupIds = PendingGroupIds.INSTANCE;

    Object fetchInvitePopup(GroupInvitePopupRequest groupInvitePopupRequest, Continuation<? super GroupInvitePopupResponse> continuation);

    PriorityProtocol getPriorityProtocol();

    GroupInvitePopupResponse getInvitePopupCache(String str);

    JoinGroupAnalytics getInviteConfig();

    Object joinGroup(GroupJoinRequestV2 groupJoinRequestV2, Continuation<? super GroupJoinResponseV2> continuation);

    /**
     * The answer comes back through the Boolean callback rather than a return value.
     */
    void checkCanJoin(Context context, JoinGroupEnterChatParams joinGroupEnterChatParams, String str, Function1<? super Boolean, Unit> function1);

    @StrategyMarker
    void openGroupChat(Activity activity, String str, long j, GroupInfo groupInfo, String str2, String str3, String str4, InviteEventInfo inviteEventInfo);

    @StrategyMarker
    void showJoinGroupPanel(HostActivity hostActivity, String str, String str2);

    void showInviteDialog(Context context, GroupInvitationEnterChatParams groupInvitationEnterChatParams);

    @StrategyMarker
    void showJoinGroupPanelFromLink(HostActivity hostActivity, String str, String str2, String str3);
}
