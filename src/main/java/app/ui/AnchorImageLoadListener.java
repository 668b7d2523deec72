/*
 * Forwards the result of loading a product cover image to AnchorProductViewHolder.onCoverLoaded.
 * The constructor stores the target, the holder, the product model, a tag and a tracking flag.
 * Success passes true and failure passes false, and every other argument is the same in both
 * cases. The image id, image info, animatable and throwable from the callbacks are dropped.
 */
package app.ui;

import android.graphics.drawable.Animatable;

import com.ss.android.ugc.aweme.ecommerce.model.AnchorProductInfoModel;

public final class AnchorImageLoadListener extends ImageLoadListener35 {
    public final ImageTarget callback;
    public final AnchorProductViewHolder holder;
    public final AnchorProductInfoModel model;
    public final String tag;
    public final boolean trackResult;

    public AnchorImageLoadListener(ImageTarget imageTarget, AnchorProductViewHolder anchorProductViewHolder, AnchorProductInfoModel anchorProductInfoModel, String str, boolean z) {
        this.callback = imageTarget;
        this.holder = anchorProductViewHolder;
        this.model = anchorProductInfoModel;
        this.tag = str;
        this.trackResult = z;
    }

    @Override
    public final void onFinalImageSet(String str, Object obj, Animatable animatable) {
        AnchorProductViewHolder.onCoverLoaded(this.holder, this.model, this.tag, this.callback, true, this.trackResult);
    }

    @Override
    public final void onFailure(String str, Throwable th) {
        AnchorProductViewHolder.onCoverLoaded(this.holder, this.model, this.tag, this.callback, false, this.trackResult);
    }
}
