/*
 * Shared dismiss listener that ignores every dialog dismiss, for places that require a listener
 * object.
 */
package app.ui;

import android.content.DialogInterface;

public final class DialogDismissNoOp implements DialogInterface.OnDismissListener {
    public static final DialogDismissNoOp INSTANCE = new DialogDismissNoOp();

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
    }
}
