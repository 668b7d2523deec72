/*
 * Listener that, when notified by onPanelMoved, closes the popup through the base dismiss as long
 * as an activity is found for its context and is not finishing.
 */
package app.ui;

import android.app.Activity;

public final class PopupAnimationListener implements AnimationListener {
   public final AnimatedPopupWindow popup;

   public PopupAnimationListener(AnimatedPopupWindow var1) {
      this.popup = var1;
   }

   @Override
   public final void onPanelMoved(AnimatedProperty var1, boolean var2, float var3, float var4) {
      if(ActivityResolver2.findActivity(this.popup.context) != null) {
         Activity var5 = ActivityResolver2.findActivity(this.popup.context);
         // The activity is looked up a second time, and a null result there still leads to
         // dismissal.
         if(var5 == null || !var5.isFinishing()) {
            AnimatedPopupWindow.callSuperDismiss(this.popup);
         }
      }

   }
}
