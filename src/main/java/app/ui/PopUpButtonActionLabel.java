/*
 * Maps a pop-up button's action code to a text label by comparing it with five ButtonAction values
 * in turn; no match, or a null action, gives an empty string.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PopUpButton;

public final class PopUpButtonActionLabel {
   public static String toLabel(PopUpButton button) {
      Integer action = button.action;
      boolean matches;
      // Checks run in a fixed order, so if two ButtonAction values shared a code the earlier label
      // would win.
      if(action != null && action.intValue() == ButtonAction.UPGRADE_COUPON.getValue()) {
         matches = true;
      } else {
         matches = false;
      }

      if(matches) {
         return "upgrade";
      } else {
         if(action != null && action.intValue() == ButtonAction.CLAIM_COUPON.getValue()) {
            matches = true;
         } else {
            matches = false;
         }

         if(matches) {
            return "claim";
         } else {
            if(action != null && action.intValue() == ButtonAction.ADD_TO_CART.getValue()) {
               matches = true;
            } else {
               matches = false;
            }

            if(matches) {
               return "add_to_cart";
            } else {
               if(action != null && action.intValue() == ButtonAction.CLOSE_POP_UP.getValue()) {
                  matches = true;
               } else {
                  matches = false;
               }

               if(matches) {
                  return "continue_shopping";
               } else {
                  if(action != null && action.intValue() == ButtonAction.CLAIM_TASK.getValue()) {
                     matches = true;
                  } else {
                     matches = false;
                  }

                  // For example, an action equal to CLAIM_TASK's value falls through four failed
                  // checks and returns claim_task; any other code returns an empty string.
                  return matches?"claim_task":"";
               }
            }
         }
      }
   }
}
