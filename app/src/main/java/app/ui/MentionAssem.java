/*
 * Callbacks for a mention panel. In the shown code the presenter binder forwards chosen users,
 * keyword text and draft saves through it, and the user action adapter calls onSaveDraft.
 */
package app.ui;

import com.ss.android.ugc.aweme.profile.model.User;

public interface MentionAssem {
    boolean isLoading();

    void onCommentToggle(boolean z);

    void onCountChanged(int count, boolean z);

    void onHashtagSelected(String hashtag);

    void onMentionSelected(String mention);

    void onRetry();

    void onSaveDraft();

    void onTextChanged(String str, String str2);

    void onUserSelected(User user);
}
