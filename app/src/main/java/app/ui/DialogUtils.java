package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * Shows and dismisses dialogs without failing when the activity that they belong to is finishing or
 * gone (the window manager refuses those).
 */
public final class DialogUtils {
    private DialogUtils() {
    }

    public static void show(Dialog dialog) {
        if (dialog != null && !dialog.isShowing() && isAlive(dialog.getContext())) {
            dialog.show();
        }
    }

    public static void showDialog(Dialog dialog) {
        show(dialog);
    }

    public static void dismissSafely(Dialog dialog) {
        if (dialog == null || !dialog.isShowing() || !isAlive(dialog.getContext())) {
            return;
        }
        try {
            dialog.dismiss();
        } catch (IllegalArgumentException e) {
            // the window was already gone from the window manager
        }
    }

    public static void dismiss(Dialog dialog) {
        dismissSafely(dialog);
    }

    private static boolean isAlive(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                return !activity.isFinishing() && !activity.isDestroyed();
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return true;
    }
}
