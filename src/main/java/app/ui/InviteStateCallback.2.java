/*
 * Adapts BaseResultCallback events to an InviteCallback4. A cancel maps to onStart, and
 * conversation readiness passes straight through. Completion runs the base handling and then
 * reports success for a non-null conversation, or the error otherwise.
 */
package app.ui;

public final class InviteStateCallback extends BaseResultCallback {
    public final CreateGroupRecommendPresenter state;
    public final InviteCallback4 callback;

    public InviteStateCallback(CreateGroupRecommendPresenter state, InviteFragmentCallback callback) {
        this.state = state;
        this.callback = callback;
    }

    @Override
    public void onCancel(ApiError2 error) {
        // A cancel is forwarded as onStart, not as an error.
        callback.onStart();
    }

    @Override
    public void onFailure(ApiError2 error) {
        // The default failure handling is skipped once the group has been dissolved.
        if (!GroupStatusChecker.isGroupDissolved(state.createdConversation)) {
            super.onFailure(error);
        }
        // The wrapped callback's onError runs whether or not the default handling ran.
        callback.onError(error);
    }

    @Override
    public void onConversationReady(Conversation3 conversation) {
        callback.onConversationReady(conversation);
    }

    @Override
    public void onComplete(Conversation3 conversation, ApiError2 apiErrorWrapper) {
        // Base completion handling runs before the wrapped callback is notified.
        super.onComplete(conversation, apiErrorWrapper);
        if (conversation != null) {
            callback.onSuccess(conversation);
        } else {
            callback.onError(apiErrorWrapper);
        }
    }
}
