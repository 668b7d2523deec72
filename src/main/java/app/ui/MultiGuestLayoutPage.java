/*
 * BaseLayoutPage for the multi-guest layout; it hands its view model and DataChannel to the base
 * and supplies R.layout.hc0 as its layout.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

public final class MultiGuestLayoutPage extends BaseLayoutPage {
    public MultiGuestLayoutPage(GuestViewModel viewModel, DataChannel dataChannel) {
        super(viewModel, dataChannel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.hc0;
    }
}
