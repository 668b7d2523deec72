/*
 * Reports the outcome of a group request to onResult as a boolean and, on success, enters the
 * quick chat for the returned conversation. Each onSuccess or onError calls onResult once.
 */
package app.ui;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GroupCreateResultCallback implements ContentUpdateCallback {
    public final Function1<Boolean, Unit> onResult;
    public final Context context;
    public final JoinGroupEnterChatParams params;

    public GroupCreateResultCallback(Function1<? super Boolean, Unit> onResult, Context context, JoinGroupEnterChatParams params) {
        this.onResult = (Function1<Boolean, Unit>) onResult;
        this.context = context;
        this.params = params;
    }

    @Override
    public final void onSuccess(Object data) {
        // Throws ClassCastException if data is not a Conversation.
        Conversation conversation = (Conversation) data;
        // A success with null data counts as failure: onResult gets false and no chat is entered.
        if (conversation == null) {
            this.onResult.invoke(Boolean.FALSE);
            return;
        }

        Function1<Boolean, Unit> resultCallback = this.onResult;
        Context ctx = this.context;
        JoinGroupEnterChatParams enterParams = this.params;
        // onResult receives true before the chat is entered, so it reports true even if entering
        // the chat goes wrong.
        resultCallback.invoke(Boolean.TRUE);

        String conversationId = conversation.getConversationId();
        GroupInvitationImpl.enterQuickChat(ctx, enterParams, conversationId);
    }

    @Override
    public final void onError(ApiError error) {
        this.onResult.invoke(Boolean.FALSE);
    }
}
