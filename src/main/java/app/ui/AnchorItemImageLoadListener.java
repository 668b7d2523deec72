/*
 * Forwards the result of loading an item image to the holder's loadCover, passing the stored
 * position, target, product and tag. A final image set passes true and a failure passes false. The
 * callback arguments, including any failure throwable, are not passed on, so loadCover cannot tell
 * why a load failed.
 */
package app.ui;

import android.graphics.drawable.Animatable;

import com.ss.android.ugc.aweme.ecommerce.model.AnchorProductInfoModel;

public final class AnchorItemImageLoadListener extends ImageLoadListener35 {
    public final ImageTarget callback;
    public final AnchorProductInfoModel product;
    public final ProductViewHolder3 productViewHolder;
    public final int position;
    public final String tag;

    public AnchorItemImageLoadListener(ProductViewHolder3 productViewHolder3, int i, ImageTarget imageTarget, AnchorProductInfoModel anchorProductInfoModel, String str) {
        this.productViewHolder = productViewHolder3;
        this.position = i;
        this.callback = imageTarget;
        this.product = anchorProductInfoModel;
        this.tag = str;
    }

    @Override
    public final void onFinalImageSet(String str, Object obj, Animatable animatable) {
        this.productViewHolder.loadCover(this.position, true, this.callback, this.product, this.tag);
    }

    @Override
    public final void onFailure(String str, Throwable th) {
        this.productViewHolder.loadCover(this.position, false, this.callback, this.product, this.tag);
    }
}
