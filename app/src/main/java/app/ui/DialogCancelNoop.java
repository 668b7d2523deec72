/*
 * Stateless cancel listener shared through INSTANCE; its onCancel does nothing, so cancelling has
 * no side effect.
 */
package app.ui;

import android.content.DialogInterface;

public final class DialogCancelNoop implements DialogInterface.OnCancelListener {
    public static final DialogCancelNoop INSTANCE = new DialogCancelNoop();

    @Override
    public void onCancel(DialogInterface dialog) {
    }
}
