/*
 * View contract for a comment area that can toggle loading, hide its content and set its own
 * visibility.
 */
package app.ui;

public interface CommentLoadingView {
    void hideContent();

    void setLoading(boolean loading);

    void setViewVisibility(int visibility);
}
