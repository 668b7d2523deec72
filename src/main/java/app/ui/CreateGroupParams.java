/*
 * Group-creation callback contract extending ResultCallback of Conversation with created,
 * succeeded, failed, error and timed result or failure hooks.
 */
package app.ui;

public interface CreateGroupParams extends ResultCallback<Conversation> {

    void onConversationCreated(Conversation conversation, ApiError apiError);

    void onError(ApiError apiError);

    @Override
    void onFailed(ApiError apiError);

    void onGroupCreateFailed(ApiError apiError, SendTiming timing);

    void onGroupCreateResult(Conversation conversation, ApiError apiError, SendTiming timing);

    void onSucceeded(Conversation conversation);
}
