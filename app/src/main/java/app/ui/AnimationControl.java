/*
 * Contract for stopping a running animation; the holder's cover stop path calls it when the
 * animatable implements it.
 */
package app.ui;

public interface AnimationControl {
    void stopAnimation();
}
