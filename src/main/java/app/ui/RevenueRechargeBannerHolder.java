/*
 * Holder for the revenue recharge banner. It supplies its layout and banner type, and openPage
 * opens the recharge page from the container's context. Binding and release leave the inflated
 * view as it is.
 */
package app.ui;

import android.view.ViewGroup;

import androidx.lifecycle.ViewModelStoreOwner;

import com.ss.android.ugc.tiktok.lite.R;

public final class RevenueRechargeBannerHolder extends RechargeBannerHolder {
    public final ViewGroup container;
    public final ViewModelStoreOwner storeOwner;

    public RevenueRechargeBannerHolder(ViewGroup container, ViewModelStoreOwner storeOwner) {
        super(container);
        this.container = container;
        this.storeOwner = storeOwner;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.gxf;
    }

    @Override
    public final void bindData(RechargeBanner banner) {
        boolean isRevenueBanner = banner instanceof RevenueRechargeBannerModel;
    }

    @Override
    public final BannerType10 getBannerType() {
        return BannerType10.REVENUE_RECHARGE_BANNER;
    }

    @Override
    public final void openPage() {
        ExchangeUtils.openRechargePage(container.getContext());
    }

    @Override
    public final void release() {
    }
}
