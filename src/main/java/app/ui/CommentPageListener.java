/*
 * Declares a single callback that receives a PanelStateEvent2 result.
 */
package app.ui;

public interface CommentPageListener {

    void onResult(PanelStateEvent2 event);
}
