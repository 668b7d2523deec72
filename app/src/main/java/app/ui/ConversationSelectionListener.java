/*
 * Callbacks for a selected conversation id, join status changes and API errors.
 */
package app.ui;

public interface ConversationSelectionListener {
    void onSelected(String id);

    void onJoinStatusChanged(JoinStatus joinStatus);

    void onResult(ApiError2 apiError);
}
