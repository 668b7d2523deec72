/*
 * Callback contract with four methods, taking a long-pressed MentionUser with a flag, a dismissal,
 * a shown flag and a selected User.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.chatroom.model.MentionUser;

public interface MentionListener2 {

    void onLongPressUserItem(MentionUser mentionUser, boolean z);

    void onMentionViewDismissed();

    void onMentionViewShowChanged(boolean z);

    void onUserSelected(User user);
}
