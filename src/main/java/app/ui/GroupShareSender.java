/*
 * Declares three ways to share a group from a host activity: a detailed card with group info and
 * invite event data, an invite by share code, or a titled link.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.message.content.GroupInfo;

public interface GroupShareSender {
    void shareGroupCard(HostActivity activity, String groupId, long groupUid, GroupInfo groupInfo, String title, String subtitle, String reason, InviteEventInfo inviteInfo);

    void shareGroupInvite(HostActivity activity, String shareCode, String groupId);

    void shareGroupLink(HostActivity activity, String title, String url, String extra);
}
