/*
 * Cancel-button handler for an exchange dialog: tracks the exchange type with both flags false,
 * fires the config's failure callback when one is set, then dismisses the dialog.
 */
package app.ui;

import android.content.DialogInterface;

public final class ExchangeCancelDialogListener implements DialogInterface.OnClickListener {
    public final ExchangeResult $config;

    public final int $type;

    public ExchangeCancelDialogListener(int i, ExchangeResult exchangeResult) {
        this.$type = i;
        this.$config = exchangeResult;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        ExchangeTracker.trackExchange(this.$type, this.$config, false, false);
        // $config must be non-null here; a null actions field only skips the callback.
        DualCallback callback = this.$config.actions;
        if (callback != null) {
            callback.onFailure();
        }
        dialog.dismiss();
    }
}
