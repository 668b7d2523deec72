/*
 * Declares the operations on a group's access settings, each keyed by a string id: audit switch,
 * hidden members, live reminder, invite link, join question, access criteria and join status.
 * Setters return nothing and report through a callback; getters return the current value directly.
 * supportsAudit is the one query taking a conversation instead of an id, and handleBusinessCommand
 * takes incoming business command messages.
 */
package app.ui;

import com.bytedance.im.core.common.statusmsg.BusinessCommandMessage;
import com.ss.android.ugc.aweme.publicgroup.data.GroupAccessCriteria;

import java.util.List;

public interface GroupAccessApi {
    void switchGroupAudit(String str, boolean z, GroupAuditSwitchCallback groupAuditSwitchCallback);

    void handleBusinessCommand(BusinessCommandMessage businessCommandMessage);

    boolean isAuditEnabled(String str);

    void setHideMembers(String str, boolean z, HideMembersCallback hideMembersCallback);

    boolean isHideMembersEnabled(String str);

    boolean supportsAudit(Conversation3 conversation3);

    void setLiveReminder(String str, boolean z, GroupLiveReminderCallback groupLiveReminderCallback);

    void setInviteLinkEnabled(String str, boolean z, InviteLinkSwitchCallback inviteLinkSwitchCallback);

    List<GroupAccessCriteria> getAccessCriteria(String str);

    GroupJoinStatus getJoinStatus(String str);

    boolean isLiveReminderEnabled(String str);

    void setJoinQuestion(String str, String str2, ViewModelCallback viewModelCallback);

    String getJoinQuestion(String str);

    void updateAccessCriteria(String str, GroupAccessCriteria groupAccessCriteria, GroupNameUpdateCallback groupNameUpdateCallback);

    boolean isInviteLinkEnabled(String str);
}
