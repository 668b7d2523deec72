/*
 * Shared stateless listener that hides the keyboard from the editing TextView itself. It responds
 * only to action id 0 and returns false for every other id.
 */
package app.ui;

import android.view.KeyEvent;
import android.widget.TextView;

public final class HideKeyboardOnEditorAction implements TextView.OnEditorActionListener {
   public static final HideKeyboardOnEditorAction INSTANCE = new HideKeyboardOnEditorAction();

   @Override
   public final boolean onEditorAction(TextView var1, int var2, KeyEvent var3) {
      if (var2 == 0) {
         KeyboardUtils3.hideKeyboard(var1);
         return true;
      } else {
         return false;
      }
   }
}
