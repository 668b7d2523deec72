/*
 * Callback interface whose single method asks a comment view to refresh.
 */
package app.ui;

public interface CommentViewListener {
    void refresh();
}
