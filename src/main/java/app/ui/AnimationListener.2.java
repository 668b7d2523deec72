/*
 * Declares one callback taking an animated property, an animating flag and two heights.
 */
package app.ui;

public interface AnimationListener {

    void onPanelMoved(AnimatedProperty animatedProp, boolean isAnimating, float keyboardHeight, float panelHeight);
}
