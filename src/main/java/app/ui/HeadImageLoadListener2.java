/*
 * Reacts to a header cover image load by sending the outcome to the promo state's current header.
 * Both callbacks act on the cover only when showCover is set and an image exists. A finished image
 * marks the head as loaded on the PDP config, if there is one, and calls updateCover with true as
 * its second argument. A view failure calls updateCover with false.
 */
package app.ui;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel;
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image;

public final class HeadImageLoadListener2 extends BaseImageListener3 {
    public final PromoState holder;
    public final boolean showCover;
    public final Image image;

    public HeadImageLoadListener2(PromoState promoVM, boolean showCover, Image image) {
        this.holder = promoVM;
        this.showCover = showCover;
        this.image = image;
    }

    @Override
    public final void onViewLoadFailed(Uri uri, View view, Throwable th) {
        if (showCover && image != null) {
            CoverController2 header = holder.getCurrentHeaderInfo();
            if (header != null) {
                header.updateCover(image, false, false);
            }
        }
    }

    @Override
    public final void onFinalImageSet(Uri uri, View view, ImageSize imageInfo, Animatable animatable) {
        // Runs before the showCover check, so the pending scale is posted for every finished
        // image, even when no cover is shown.
        holder.postPendingScale();
        if (showCover && image != null) {
            PdpViewModel pdpVm = holder.pdpViewModel;
            if (pdpVm != null) {
                HeadOptHandlerV2 pdpConfig = pdpVm.getPdpConfig();
                if (pdpConfig != null) {
                    // Called before the cover is updated. A missing view model or config skips
                    // only this step.
                    pdpConfig.markHeadLoaded();
                }
            }
            CoverController2 header = holder.getCurrentHeaderInfo();
            if (header != null) {
                header.updateCover(image, true, false);
            }
        }
    }
}
