/*
 * Frame layout that inflates a recommendation item, loads the first product image of the given
 * feed item into its cover image, and makes the whole view clickable. The cover image is found by
 * id on first use and then cached; the setter can replace it. setRoundedCornerRadius goes through
 * the same getter.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.ecommerce.search.vision.record.model.SysRecommendFeedItem;
import com.ss.android.ugc.aweme.ecommerce.search.vision.record.model.SysRecommendProduct;
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

import kotlin.jvm.functions.Function1;

import app.ecommerce.clicks.AnchorClickListener;

public final class RecommendFeedItemView extends FrameLayout {
    public CoverImageView recommendImage;

    /**
     * Returns the cached view, or finds it by id and caches it. The constructor inflates the
     * layout before first use, so the lookup searches the inflated children.
     */
    public final CoverImageView getRecommendImageFromXml() {
        View view = this.recommendImage;
        if (view == null) {
            view = findViewById(R.id.s82);
            this.recommendImage = (CoverImageView) view;
        }
        return (CoverImageView) view;
    }

    public final void setRecommendImageFromXml(CoverImageView coverImageView) {
        this.recommendImage = coverImageView;
    }

    public final void setRoundedCornerRadius(float f) {
        getRecommendImageFromXml().setCornerRadius(f);
    }

    public RecommendFeedItemView(Context context, SysRecommendFeedItem sysRecommendFeedItem, Function1 function1) {
        super(context, null, 0);
        Object firstImage = null;
        FrameLayout.inflate(context, R.layout.bsp, this);
        ImageLoader11 imageLoader11 = ImageLoader11.INSTANCE;
        // A null item, product or image list leaves firstImage null, and null is still passed to
        // the image loader.
        if (sysRecommendFeedItem != null) {
            SysRecommendProduct sysRecommendProduct = sysRecommendFeedItem.product;
            if (sysRecommendProduct != null) {
                List<Image> images = sysRecommendProduct.images;
                if (images != null) {
                    firstImage = ListProtector.get(images, 0);
                }
            }
        }
        imageLoader11.getClass();
        ImageLoadRequest request = ImageLoader11.with(firstImage);
        // The target view is set on the request before the request is handed to loadImage.
        request.targetView = getRecommendImageFromXml();
        ViewUtils5.loadImage(request);
        // A click anywhere on this view goes to an AnchorClickListener built from the callback,
        // the feed item and 14.
        ViewUtils5.bindClick(new AnchorClickListener(function1, sysRecommendFeedItem, 14), this);
    }

    // Unsupported constructor; always throws.
    public RecommendFeedItemView() {
        super(null);
        throw null;
    }
}
