/*
 * View contract for a comment's translate button: set its click listener, show it and set its
 * translation state.
 */
package app.ui;

public interface CommentTranslateView {
    void setTranslateClickListener(VisibilityChangeListener listener);

    void setTranslationState(TranslationState5 state);

    void showTranslateButton();
}
