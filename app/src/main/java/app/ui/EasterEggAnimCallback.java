/*
 * Callback with two methods: the easter-egg tasks call it to play an animation for given info, or
 * to cancel one.
 */
package app.ui;

public interface EasterEggAnimCallback {
    void cancelAnimation();

    void playAnimation(EasterEggAnimInfo info);
}
