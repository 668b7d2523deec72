/*
 * Editor-action listener that hides the keyboard for the target InputBoxView when the Done action
 * arrives.
 */
package app.ui;

import android.view.KeyEvent;
import android.widget.TextView;

public final class HideKeyboardOnDoneAction implements TextView.OnEditorActionListener {
   public final InputBoxView target;

   public HideKeyboardOnDoneAction(InputBoxView var1) {
      this.target = var1;
   }

   @Override
   public final boolean onEditorAction(TextView var1, int var2, KeyEvent var3) {
      // 6 is EditorInfo.IME_ACTION_DONE
      if (var2 == 6) {
         // The keyboard is hidden for the stored target, not for the TextView that raised the
         // action. Returning true marks the action as consumed, while any other action returns
         // false.
         KeyboardUtils3.hideKeyboard(this.target);
         return true;
      } else {
         return false;
      }
   }
}
