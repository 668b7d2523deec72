/*
 * Shared, stateless cancel listener: each time a dialog is cancelled, it builds a fresh analytics
 * builder and sends event code 3.
 */
package app.ui;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnCancelListener {
    public static final CancelDialogListener INSTANCE = new CancelDialogListener();

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        new AnalyticsEventBuilder().sendEvent(3);
    }
}
