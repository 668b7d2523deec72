/*
 * Cancel listener for the exchange tax dialog: when the view model has a callback, it runs the
 * view model's cancel handling and then calls the callback's retry; dismissal does nothing.
 */
package app.ui;

import com.bytedance.android.live.wallet.viewmodel.exchange.ExchangeTaxDialogVM;

public final class ExchangeTaxCancelListener implements CancelListener2 {
    public final ExchangeTaxDialogVM $viewModel;

    public ExchangeTaxCancelListener(ExchangeTaxDialogVM exchangeTaxDialogVM) {
        this.$viewModel = exchangeTaxDialogVM;
    }

    @Override
    public final void onCancel() {
        ExchangeTaxDialogVM exchangeTaxDialogVM = this.$viewModel;
        // Without a callback, handleCancel is skipped as well, not only onRetry.
        ExchangeDialogCallback callback = exchangeTaxDialogVM.callback;
        if (callback != null) {
            exchangeTaxDialogVM.handleCancel();
            callback.onRetry();
        }
    }

    @Override
    public final void onDismiss() {
    }
}
