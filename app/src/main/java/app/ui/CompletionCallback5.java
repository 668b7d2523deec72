package app.ui;

/**
 * Callback interface for animation completion.
 * Used by the level progress bar animation.
 */
public interface CompletionCallback5 {

    /** Called when the animation completes */
    void onComplete();
}
