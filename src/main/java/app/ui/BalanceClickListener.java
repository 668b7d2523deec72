/*
 * On click, reads the dialog's view model and context, puts the balance captured at construction
 * and the wallet's frozen diamond value into tracking parameters, opens the built route through
 * SmartRouter, and then reports the click with the dialog's data channel.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.android.live.wallet.model.WalletStruct;
import com.bytedance.android.live.walletnew.RechargeDialogNew;
import com.bytedance.android.live.walletnew.RechargeViewModel;
import com.bytedance.router.SmartRouter;

public final class BalanceClickListener implements View.OnClickListener {

    public final RechargeDialogNew dialog;
    public final long availableBalance;
    public final WalletStruct walletStruct;

    public BalanceClickListener(RechargeDialogNew dialog, long availableBalance,
                                WalletStruct walletStruct) {
        this.dialog = dialog;
        this.availableBalance = availableBalance;
        this.walletStruct = walletStruct;
    }

    @Override
    public final void onClick(View view) {
        // Open the route carrying the available and frozen coin balances
        RechargeViewModel viewModel = dialog.getViewModel();
        Context context = dialog.context;
        long availableCoin = availableBalance;
        // Read at click time, so it reflects the wallet struct's field when tapped, unlike
        // availableBalance, which is fixed at construction.
        long frozenCoin = walletStruct.frozenDiamond;
        viewModel.getClass();
        TrackingParamsBuilder2 builder = new TrackingParamsBuilder2();
        // putSafe takes the value first and the key second.
        builder.params.putSafe(availableCoin, "available_coin_balance");
        builder.params.putSafe(frozenCoin, "frozen_coin");
        SmartRouter.buildRoute(context, builder.build()).open();
        ExchangeTracker.reportBalanceClick(dialog.dataChannel);
    }
}
