/*
 * Forwards the result of loading a panel card image to AnchorPanelAdapter.handleIconLoaded. A
 * final image set passes true and a failure passes false, together with the stored adapter, model,
 * index, tag, target and tracking flag. The constructor takes the index first, but the call passes
 * it after the model, so keep both orders in mind when changing either signature.
 */
package app.ui;

import android.graphics.drawable.Animatable;

import com.ss.android.ugc.aweme.ecommerce.model.AnchorProductInfoModel;

public final class CardImageLoadListener extends ImageLoadListener35 {
    public final AnchorPanelAdapter adapter;
    public final ImageTarget callback;
    public final int index;
    public final AnchorProductInfoModel model;
    public final String tag;
    public final boolean trackResult;

    public CardImageLoadListener(int i, ImageTarget imageTarget, AnchorPanelAdapter anchorPanelAdapter, AnchorProductInfoModel anchorProductInfoModel, String str, boolean z) {
        this.callback = imageTarget;
        this.adapter = anchorPanelAdapter;
        this.model = anchorProductInfoModel;
        this.index = i;
        this.tag = str;
        this.trackResult = z;
    }

    @Override
    public final void onFinalImageSet(String str, Object obj, Animatable animatable) {
        AnchorPanelAdapter.handleIconLoaded(this.adapter, this.model, this.index, this.tag, this.callback, true, this.trackResult);
    }

    @Override
    public final void onFailure(String str, Throwable th) {
        AnchorPanelAdapter.handleIconLoaded(this.adapter, this.model, this.index, this.tag, this.callback, false, this.trackResult);
    }
}
