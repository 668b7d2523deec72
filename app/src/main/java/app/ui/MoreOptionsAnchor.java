/*
 * Callback that opens more options at a point; FeedToolActionTask calls showAt(0, 0).
 */
package app.ui;

public interface MoreOptionsAnchor {
    void showAt(float x, float y);
}
