/*
 * Opens the chat screen for a group invite. It packs the invite id, the notification tab and the
 * invite URL into a Bundle, records the id as pending, and then asks the IM chat service to open
 * the chat from the stored activity.
 */
package app.ui;

import android.app.Activity;
import android.os.Bundle;

public final class GroupInviteOpener {
    public final Activity activity;
    public final String inviteId;
    /**
     * Either string may be null; a null id is kept out of the pending set.
     */
    public final String inviteUrl;

    public GroupInviteOpener(Activity activity2, String str, String str2) {
        this.activity = activity2;
        this.inviteId = str;
        this.inviteUrl = str2;
    }

    public final void openGroupInvite() {
        Bundle bundle = new Bundle();
        ViewUtils5.putString("im_group_invite_id", this.inviteId, bundle);
        // Marks the chat as opened from the notification tab.
        ViewUtils5.putString("com.ss.android.ugc.aweme.intent.extra.EXTRA_AWEME_PUSH_TAB", "NOTIFICATION", bundle);
        ViewUtils5.putString("key_group_invite_url", this.inviteUrl, bundle);
        PendingGroupIds pendingGroupIds = GroupInvitationService.pendingGroupIds;
        String str = this.inviteId;
        if (str != null) {
            // The id is added to the shared static set before openChat runs, so it is already
            // recorded when the chat screen starts.
            PendingGroupIds.ids.add(str);
        }
        // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP
        IMServiceProvider.getIMService(false).getImChatService().openChat(this.activity, bundle, false, 67108864);
    }
}
