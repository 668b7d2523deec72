/*
 * Reads the shared AutofillPipoManager.autofillDialog twice: first to check isShowing, then again,
 * null-checked, before dismissing it and reporting to DialogTracker. A throwable is rethrown
 * unless CrashGuard.shouldCatch accepts it.
 */
package app.ui;

import android.app.Dialog;

/**
 * Dismisses the autofill dialog if it is still showing.
 */
public final class DismissDialogRunnable implements Runnable {
  public static final DismissDialogRunnable INSTANCE = new DismissDialogRunnable();

  @Override
  public final void run() {
    Tracer.begin("AdAutofillPipoManager@24f6.getCardNumber$3");
    try {
      Dialog dialog = AutofillPipoManager.autofillDialog;
      if (dialog != null && dialog.isShowing()) {
        AutofillDialog current = AutofillPipoManager.autofillDialog;
        if (current != null) {
          current.dismiss();
          DialogTracker.onDismiss(current);
        }
      }
    } catch (Throwable e) {
      if (!CrashGuard.shouldCatch(e)) {
        throw e;
      }
    }
    Tracer.end("AdAutofillPipoManager@24f6.getCardNumber$3");
  }
}
