/*
 * Callback contract between a mention panel and its host. The host supplies the creation id and
 * the current mention count. It is notified as the user searches, selects or removes users, picks
 * mentions and sends invites, and as the count, visibility, reset or dismissal of the panel
 * changes.
 */
package app.ui;

import com.ss.android.ugc.aweme.profile.model.User;

public interface MentionPanelCallbacks {
    String getCreationId();

    int getMentionCount();

    void onCountChanged(int count);

    void onDismiss();

    void onInviteSent(String str, String str2, GroupMentionTrackingExtra groupMentionTrackingExtra, String str3);

    void onMentionPicked(String str, GroupMentionTrackingExtra groupMentionTrackingExtra, String str2);

    void onPanelReset();

    void onPanelVisibilityChanged(boolean visible);

    void onQueryChanged(String query, boolean z);

    void onUserRemoved(User user);

    void onUserSelected(User user, boolean z, String str, String str2, int i);
}
