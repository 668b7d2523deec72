/*
 * Callback pair that reports when an interaction animation starts and when it ends.
 */
package app.ui;

public interface AnimationCallback5 {

   void onAnimationStart(InteractAnimation animation);

   void onAnimationEnd(InteractAnimation animation, int animationType);

}
