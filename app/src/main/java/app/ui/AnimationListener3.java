/*
 * Callback contract for an animation's start, its per-frame progress value, and its end.
 */
package app.ui;

public interface AnimationListener3 {
    void onEnd();

    void onProgress(float f);

    void onStart();
}
