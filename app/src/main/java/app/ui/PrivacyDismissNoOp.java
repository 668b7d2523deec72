/*
 * Dismiss listener whose callback does nothing, so the one static instance can be reused wherever
 * a listener is required.
 */
package app.ui;

import android.content.DialogInterface;

public final class PrivacyDismissNoOp implements DialogInterface.OnDismissListener {
    public static final PrivacyDismissNoOp instance = new PrivacyDismissNoOp();

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
    }
}
