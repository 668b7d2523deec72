/*
 * Callback interface receiving the dialog on which a button action happened.
 */
package app.ui;

import android.content.DialogInterface;

public interface DialogActionCallback {
    void onAction(DialogInterface dialogInterface);
}
