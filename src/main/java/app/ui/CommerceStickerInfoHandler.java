/*
 * Shows commerce details for a sticker through two sub-handlers, one for products and one for
 * coupons. bind must run first, because it creates both sub-handlers from two LinearLayout
 * containers in the view. Before bind, reset does nothing and handle returns false. handle offers
 * the effect to the product handler first. Only when that handler declines does it try the coupon
 * handler, which also gets the request position. reset clears both sub-handlers by passing a null
 * effect, with position 0 for the coupon handler.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;

import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class CommerceStickerInfoHandler implements PriorityItem2 {
    /**
     * Null until bind runs; each call to bind replaces it.
     */
    public ProductStickerHandler productStickerHandler;
    public CouponStickerHandler couponStickerHandler;
    public final ShortVideoContext shortVideoContext;
    public final StickerSource4 stickerSource;
    public final List<PriorityItem2> handlers;

    public CommerceStickerInfoHandler(ShortVideoContext shortVideoContext, CommerceStickerSource stickerSource, List items) {
        this.shortVideoContext = shortVideoContext;
        this.stickerSource = stickerSource;
        this.handlers = items;
    }

    @Override
    public final void reset() {
        CouponStickerHandler couponStickerHandler = this.couponStickerHandler;
        if (couponStickerHandler != null) {
            couponStickerHandler.show(0, null);
        }
        ProductStickerHandler productStickerHandler = this.productStickerHandler;
        if (productStickerHandler != null) {
            productStickerHandler.show(null);
        }
    }

    @Override
    public final void bind(View view) {
        this.couponStickerHandler = new CouponStickerHandler((LinearLayout) view.findViewById(R.id.e9b), this.stickerSource, this.handlers, view.getContext());
        this.productStickerHandler = new ProductStickerHandler(this.shortVideoContext, (LinearLayout) view.findViewById(R.id.e9d), this.stickerSource);
    }

    @Override
    public final boolean handle(ComponentRequest componentRequest) {
        Effect effect = componentRequest.effect;
        int i = componentRequest.position;
        ProductStickerHandler productStickerHandler = this.productStickerHandler;
        if (productStickerHandler != null && productStickerHandler.show(effect)) {
            return true;
        }
        CouponStickerHandler couponStickerHandler = this.couponStickerHandler;
        // Returns false when both sub-handlers refuse the effect or none is bound.
        return couponStickerHandler != null && couponStickerHandler.show(i, effect);
    }

    @Override
    public final HandlerPriority2 priority() {
        return HandlerPriority2.CommerceStickerInfoHandlerPriority;
    }
}
