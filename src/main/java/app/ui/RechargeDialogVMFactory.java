/*
 * ViewModelProvider factory that builds the old recharge dialog's RechargeDialogVM from the
 * dialog, banner parameters, data channel and panel flag. It also registers the callback with the
 * ExperimentTracker singleton whenever it creates a model.
 */
package app.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.bytedance.android.live.wallet.view.recharge.RechargeDialog;
import com.bytedance.android.live.wallet.viewmodel.recharge.RechargeDialogVM;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class RechargeDialogVMFactory implements ViewModelProvider.Factory {
    public final RechargeDialogHost dialog;
    public final RechargeBannerParams bannerParams;
    public final DataChannel channel;
    public final RechargeCallback4 callback;
    public final boolean fromPanel;

    /**
     * The RechargeDialog argument is kept only as a RechargeDialogHost.
     */
    public RechargeDialogVMFactory(RechargeDialog dialog, RechargeBannerParams bannerParams, DataChannel channel, RechargeCallback4 callback, boolean fromPanel) {
        this.dialog = dialog;
        this.bannerParams = bannerParams;
        this.channel = channel;
        this.callback = callback;
        this.fromPanel = fromPanel;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is ignored, so this factory must only be asked for RechargeDialogVM.
        RechargeDialogVM rechargeDialogVM = new RechargeDialogVM(bannerParams, dialog, channel, fromPanel
        );
        // The callback is registered again on every create call.
        ExperimentTracker.getInstance().register(callback);
        return (T) rechargeDialogVM;
    }
}
