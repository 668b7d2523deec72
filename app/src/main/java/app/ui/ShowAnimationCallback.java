/*
 * Declares start and end hooks for both show and hide animations.
 */
package app.ui;

public interface ShowAnimationCallback {
    public void onHideAnimationEnd();

    public void onHideAnimationStart();

    public void onShowAnimationEnd();

    public void onShowAnimationStart();
}
