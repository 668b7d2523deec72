package app.ui;

/**
 * onDismiss takes no arguments, while a visibility change carries the new state.
 */
public interface StoryVisibilityListener {
    void onDismiss();

    void onVisibilityChanged(boolean visible);
}
