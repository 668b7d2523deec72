/*
 * Callbacks for a dialog's life: onCreateContentView returns the view to use from a layout id, a
 * view, its params and a themed context, and the others report cancel, dismiss, show, visibility
 * and cancelable changes.
 */
package app.ui;

import android.view.ContextThemeWrapper;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

public interface DialogCallback3 {
    View onCreateContentView(Dialog dialog, int layoutId, View view, ViewGroup.LayoutParams layoutParams, ContextThemeWrapper themedContext);

    void onDialogCancel(Dialog dialog);

    void onDialogDismiss(Dialog dialog);

    void onDialogShow(Dialog dialog);

    void onVisibilityChanged(boolean visible);

    void onCancelableChanged(boolean cancelable);
}
