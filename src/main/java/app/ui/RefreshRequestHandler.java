/*
 * Handles a pull-to-refresh. When the network is available it asks the view model for a type-2
 * request with the page's feed parameters, video type and force flag; otherwise it shows a toast
 * and switches off the refresh indicator.
 */
package app.ui;

import com.ss.android.ugc.aweme.detail.platform.DetailPageComponent;
import com.ss.android.ugc.feed.platform.panel.refreshpanel.IRefreshAbility;
import com.ss.android.ugc.tiktok.lite.R;

public final class RefreshRequestHandler implements RefreshListener8 {

    public final DetailPageComponent component;
    public final BaseStateViewModel viewModel;

    public RefreshRequestHandler(DetailPageComponent component, BaseStateViewModel viewModel) {
        this.component = component;
        this.viewModel = viewModel;
    }

    @Override
    public final void onRefresh() {
        component.getActivity();

        boolean available;
        // Any exception from the network check is treated as being offline.
        try {
            available = NetworkMonitor.INSTANCE.isAvailable();
        } catch (Exception e) {
            available = false;
        }
        if (available) {
            viewModel.request(2, component.feedParam, component.feedParam.getVideoType(), component.forceRefresh);
            return;
        }

        ToastBuilder2 toast = new ToastBuilder2(component.getActivity());
        toast.setText(R.string.lg1);
        toast.show();
        // Switches the indicator off because no request was issued; it is null when the page has
        // no refresh ability, and then this step is skipped.
        IRefreshAbility abi = component.refreshAbility;
        if (abi != null) {
            abi.setRefreshing(false);
        }
    }
}
