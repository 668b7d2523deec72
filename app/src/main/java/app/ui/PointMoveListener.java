/*
 * Callback that receives the editor state and the coordinates of a moved point.
 */
package app.ui;

public interface PointMoveListener {
    void onPointMove(EditorState3 state, float x, float y);
}
