/*
 * Watches the password field of a PasswordStep. After each edit it reports the step start if the
 * step has text, then sets the step's loading button from the edited text.
 */
package app.ui;

import android.text.Editable;

public final class PasswordTextWatcher extends EmptyTextWatcher {
   public final PasswordStep owner;

   @Override
   public final void afterTextChanged(Editable editable) {
      PasswordStep step = owner;
      if (step.hasText()) {
         StepReporter2 reporter = step.reporter;
         (reporter == null ? null : reporter).reportStart();
      }

      LoadingButton button = owner.loadingButton;
      if (button == null) {
         button = null;
      }

      String text;
      // A null Editable counts as empty, so the button is disabled.
      if (editable == null) {
         text = null;
      } else {
         text = editable.toString();
      }

      // The button is enabled only while a password is entered.
      if (text != null && text.length() != 0) {
         button.setEnabled(true);
      } else {
         button.setEnabled(false);
      }

   }

   public PasswordTextWatcher(PasswordStep step) {
      this.owner = step;
   }
}
