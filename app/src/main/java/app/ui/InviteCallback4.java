/*
 * Receives invite-flow progress: start, conversation ready, success or error.
 */
package app.ui;

public interface InviteCallback4 {
    void onStart();

    void onConversationReady(Conversation3 conversation);

    void onSuccess(Conversation3 conversation);

    void onError(ApiError2 error);
}
