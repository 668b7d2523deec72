/*
 * Analytics contract for joining groups: building event parameters, and logging clicks and
 * displays of group invite cards through a given EventSender.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.message.content.GroupInviteCardContent;

import java.util.Map;

public interface JoinGroupAnalytics {
    /**
     * Returns the parameter map for a named event about one group.
     */
    Map<String, String> buildEventParams(String eventName, String groupId, InviteEventInfo inviteEventInfo, JoinGroupSource joinGroupSource);

    void logGroupInviteCardClick(SessionInfo sessionInfo, GroupInviteCardContent groupInviteCardContent, EventSender eventSender);

    void logGroupInviteCardShow(SessionInfo sessionInfo, GroupInviteCardContent groupInviteCardContent, EventSender eventSender);
}
