/*
 * Shared cancel listener that ignores every dialog cancel, for places that require a listener
 * object.
 */
package app.ui;

import android.content.DialogInterface;

public final class DialogCancelNoOp implements DialogInterface.OnCancelListener {
    public static final DialogCancelNoOp INSTANCE = new DialogCancelNoOp();

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
    }
}
