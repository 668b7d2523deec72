/*
 * Four host callbacks: hide, reset the view, refresh, and report whether an animation is running.
 */
package app.ui;

public interface AnimationHost5 {
    void onHide();

    void resetView();

    boolean isAnimating();

    void onRefresh();
}
