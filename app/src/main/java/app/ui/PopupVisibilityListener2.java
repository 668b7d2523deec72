/*
 * Declares four callbacks, for show, dismiss, and animation start and end.
 */
package app.ui;

public interface PopupVisibilityListener2 {
   void onAnimationEnd();

   void onAnimationStart();

   void onDismiss();

   void onShow();
}
