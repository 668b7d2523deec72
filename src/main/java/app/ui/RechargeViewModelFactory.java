/*
 * ViewModelProvider factory for the new recharge dialog. It passes the saved state, banner
 * parameters, callback, the host's data channel, the host and the state provider to a new
 * RechargeViewModel.
 */
package app.ui;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.bytedance.android.live.walletnew.RechargeDialogNew;
import com.bytedance.android.live.walletnew.RechargeViewModel;

public final class RechargeViewModelFactory implements ViewModelProvider.Factory {
    public final Bundle savedState;
    public final RechargeBannerParams bannerParams;
    public final RechargeDialogHost host;
    public final RechargeCallback3 callback;
    public final RechargeStateProvider config;

    /**
     * The RechargeDialogNew argument is stored as a RechargeCallback3.
     */
    public RechargeViewModelFactory(Bundle savedState, RechargeBannerParams bannerParams, RechargeDialogHost host, RechargeDialogNew callback, RechargeStateProvider config) {
        this.savedState = savedState;
        this.bannerParams = bannerParams;
        this.host = host;
        this.callback = callback;
        this.config = config;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        // The data channel is read from the host when the model is created, not when the factory
        // is built. modelClass is ignored, so only RechargeViewModel should be requested.
        return (T) new RechargeViewModel(savedState, bannerParams, callback,
                host.getDataChannel(), host, config);
    }
}
