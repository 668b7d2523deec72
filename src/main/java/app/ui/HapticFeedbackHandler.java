/*
 * Maps a haptic type to a vibration pattern and plays it through a new VibratorHelper2 built on
 * the view's context.
 */
package app.ui;

import android.content.Context;
import android.view.View;

public final class HapticFeedbackHandler implements HapticFeedback {
   @Override
   public void performHaptic(View view, HapticType type) {
      // A null view, or a view with a null context, skips feedback silently.
      if (view != null) {
         Context context = view.getContext();
         if (context != null) {
            switch (type) {
               case VIBRATE_IMPACT_LIGHT:
                  // A light impact plays pattern 0 and a notification error plays pattern 3.
                  new VibratorHelper2(context).playPattern(0);
                  return;
               case VIBRATE_NOTIFICATION_ERROR:
                  new VibratorHelper2(context).playPattern(3);
                  break;
               default:
                  // Any other type throws NoWhenBranchException.
                  throw new NoWhenBranchException();
            }
         }
      }
   }
}
