/*
 * Base class for recharge banners. Each subclass supplies its layout, binds a banner model,
 * reports its type, opens its page and releases its resources. The shared inflate method builds
 * bannerView from the parent's context.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class RechargeBannerHolder {
    public final ViewGroup parent;
    public View bannerView;

    public abstract int getLayoutRes();

    public abstract void bindData(RechargeBanner rechargeBanner);

    public abstract BannerType10 getBannerType();

    public abstract void openPage();

    public abstract void release();

    public void inflate() {
        LayoutInflater inflater = ViewUtils.getLayoutInflater(parent.getContext());
        // Inflated without attaching, so the caller must add bannerView to a parent itself. The
        // field stays null until inflate runs.
        bannerView = ViewUtils.inflate(inflater, getLayoutRes(), parent, false);
    }

    public RechargeBannerHolder(ViewGroup parent) {
        this.parent = parent;
    }
}
