/*
 * Hides the search panel's soft keyboard when Enter reaches the search input, and consumes only
 * that key.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

public final class EnterKeySubmitListener implements View.OnKeyListener {
   public final RelationSearchHolder panel;
   public final EditText searchInput;

   public EnterKeySubmitListener(RelationSearchHolder panel, EditText searchInput) {
      this.panel = panel;
      this.searchInput = searchInput;
   }

   @Override
   public final boolean onKey(View view, int i, KeyEvent keyEvent) {
      // 66 is KeyEvent.KEYCODE_ENTER
      if (i != 66) {
         // Other keys return false, so the EditText still handles them as usual.
         return false;
      } else {
         // The key action is not checked, so both the down and the up event of Enter hide the
         // keyboard and are consumed.
         KeyboardHelper.hideKeyboard(this.panel.activity, this.searchInput);
         return true;
      }
   }
}
