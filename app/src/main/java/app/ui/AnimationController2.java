/*
 * Starts an interaction animation with a callback and releases its resources; it also acts as an
 * Animator listener.
 */
package app.ui;

import android.animation.Animator;

public interface AnimationController2 extends Animator.AnimatorListener {

   void start(InteractAnimation animation, AnimationCallback5 animationCallback);

   void release();
}
