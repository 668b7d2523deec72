/*
 * Stateless shared cancel listener: cancelling any dialog it is attached to passes the value 0 to
 * DialogResultHandler.handle.
 */
package app.ui;

import android.content.DialogInterface;

public final class DialogCancelListener10 implements DialogInterface.OnCancelListener {
    public static final DialogCancelListener10 INSTANCE = new DialogCancelListener10();

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        DialogResultHandler.handle(0);
    }
}
