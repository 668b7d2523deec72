/*
 * Singleton dialog cancel listener that first dismisses the dialog and then reports the
 * cancellation through AccountService.INSTANCE.notifyCancelled.
 */
package app.ui;

import android.content.DialogInterface;

import account.AccountService;

public final class DismissOnCancelListenerAlt implements DialogInterface.OnCancelListener {
    public static final DismissOnCancelListenerAlt INSTANCE = new DismissOnCancelListenerAlt();

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        dialogInterface.dismiss();
        AccountService service = AccountService.INSTANCE;
        service.notifyCancelled();
    }
}
