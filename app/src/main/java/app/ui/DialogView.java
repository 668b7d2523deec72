/*
 * Contract for a dialog-like view: expose its View, react to background and foreground changes,
 * dismiss, report whether it is showing, and show through a DialogFragment.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.DialogFragment;

public interface DialogView {
    View getView();

    void onDialogBackground();

    void onDialogForeground();

    void dismiss();

    boolean isShowing();

    void show(DialogFragment dialogFragment);
}
