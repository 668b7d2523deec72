/*
 * Lets callers close a popup and reach the Android Dialog behind it.
 */
package app.ui;

import android.app.Dialog;

public interface DialogHandle {
    void dismiss();

    Dialog getDialog();
}
