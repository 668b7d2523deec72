/*
 * Callbacks for board add, removal by id, replacement with a reason, clearing, and an error code
 * with message.
 */
package app.ui;

public interface BoardEventListener {
    void onBoardAdded();
    void onBoardRemoved(long boardId);
    void onBoardReplaced(ReplaceReason reason);
    void onBoardCleared();
    void onBoardError(int errorCode, String errorMsg);
}
