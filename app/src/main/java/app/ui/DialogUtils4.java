package app.ui;

import android.app.Dialog;

/**
 * Dialog helpers. The code calls dismissSafely right after its own dismiss: a dialog that is still
 * showing then (its dismiss was deferred or failed) is dismissed; one already gone is left alone.
 */
public final class DialogUtils4 {
    private DialogUtils4() {
    }

    public static void dismissSafely(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            ViewUtils.dismissSafely(dialog);
        }
    }
}
