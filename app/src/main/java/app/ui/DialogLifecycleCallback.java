/*
 * Hooks a dialog owner implements: it supplies a layout id and is told of fragment attach and
 * dialog create, start, stop and dismiss.
 */
package app.ui;

import android.app.Dialog;

import androidx.fragment.app.DialogFragment;

public interface DialogLifecycleCallback {
    int getLayoutId();

    void onDialogCreated(Dialog dialog);

    void onDialogDismissed(Dialog dialog);

    void onDialogStarted(Dialog dialog);

    void onDialogStopped(Dialog dialog);

    void onFragmentAttached(DialogFragment dialogFragment);
}
