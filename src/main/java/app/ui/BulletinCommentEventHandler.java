/*
 * Declares callbacks for dispatching comment items and for applying typed comment updates.
 */
package app.ui;

public interface BulletinCommentEventHandler {

    void dispatchCommentEvent(BulletinCommentSheetItem item);

    void onCommentUpdated(DiffItem oldItem, DiffItem newItem, CommentUpdateType updateType);
}
