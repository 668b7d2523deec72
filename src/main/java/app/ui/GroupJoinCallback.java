/*
 * Base for receivers of a group join attempt. It holds a selection listener and receives either an
 * error with a message or the resulting JoinStatus along with the server response.
 */
package app.ui;

import com.ss.android.ugc.aweme.publicgroup.data.model.GroupJoinResponseV2;

public abstract class GroupJoinCallback {
    public final ConversationSelectionListener callback;

    public GroupJoinCallback(ConversationSelectionListener conversationSelectionListener) {
        this.callback = conversationSelectionListener;
    }

    public abstract void onError(ApiError apiError, String message);

    public abstract void onResponse(JoinStatus joinStatus, GroupJoinResponseV2 groupJoinResponseV2);
}
