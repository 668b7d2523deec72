/*
 * Abstract TextWatcher base whose before and during change hooks are final no-ops, so subclasses
 * supply only afterTextChanged.
 */
package app.ui;

import android.text.TextWatcher;

public abstract class EmptyTextWatcher implements TextWatcher {
   @Override
   public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
   }

   @Override
   public final void onTextChanged(CharSequence text, int start, int before, int count) {
   }
}
