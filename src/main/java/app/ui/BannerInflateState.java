/*
 * Holds the state of one banner inflation. The host context and banner parameters are fixed when
 * the object is built. The view, listener and inflater are filled in later.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;

public final class BannerInflateState {
    public final HostContext hostContext;
    public final RechargeBannerParams bannerParams;
    public View inflatedView;
    public BannerListener stateHolder;
    public LayoutInflater inflater;

    public BannerInflateState(HostContext hostContext, RechargeBannerParams bannerParams) {
        this.hostContext = hostContext;
        this.bannerParams = bannerParams;
    }
}
