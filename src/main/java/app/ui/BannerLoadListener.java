/*
 * Image load listener for a banner view holder. A completed load makes the holder's banner view
 * visible and a failure is logged. The animatable and release callbacks do nothing.
 */
package app.ui;

import android.graphics.drawable.Animatable;
import android.view.View;

public final class BannerLoadListener implements ImageLoadListener5 {
    public final ImageBannerViewHolder holder;

    public BannerLoadListener(ImageBannerViewHolder imageBannerViewHolder) {
        this.holder = imageBannerViewHolder;
    }

    @Override
    public final void onLoadFailed(String str, Exception exception) {
        // The log tag comes from buildBinderName(106). A null exception logs a null message
        // instead of throwing.
        Logger19.e(MultiLiveViewBinderNames.buildBinderName(106), "load banner failed,", exception != null ? exception.getMessage() : null, null);
    }

    @Override
    public final void onAnimatableReady(Animatable animatable) {
    }

    @Override
    public final void onRelease() {
    }

    @Override
    public final void onLoaded(int i, int i2, String str) {
        // The view is fetched through bannerView.getValue() on each load, and true selects visible
        // over gone.
        LiveUtilsKt.setVisibleOrGone((View) this.holder.bannerView.getValue(), true);
    }
}
