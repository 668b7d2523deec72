/*
 * Callback for the end of a like animation, given the animator view involved.
 */
package app.ui;

public interface DiggAnimationListener {

    void onAnimationEnd(PostModeDiggAnimator animator);
}
