/*
 * Shows one gift product row: the constructor inflates its layout into this view, and the setters
 * fill the product image, quantity, struck-through original price, properties and label. Each
 * child view is reached through a getter that looks it up by id once and caches it in a field. The
 * matching setter replaces that cached reference, so later calls to the filling methods write to
 * the replacement instead of the inflated child.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image;
import com.ss.android.ugc.tiktok.lite.R;

public final class GiftSkuItemView extends ConstraintLayout {
    public SmartImageView productImage;
    public TuxTextView skuNum;
    public TuxTextView originalPrice;
    public TuxTextView giftFrom;
    public TuxTextView primaryPrice;
    public TuxTextView skuProps;
    public SmartImageView productMask;
    public TuxTextView skuLabel;
    public PromotionLogoView productTitle;

    public GiftSkuItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater inflater = ViewUtils5.getLayoutInflater(context);
        // Attached to this view (true), so the ids used by the getters below are found among this
        // view's descendants.
        ViewUtils5.inflate(inflater, R.layout.b2f, this, true);
    }

    public final void setBigSkuImage(Image image) {
        // A null image, or one that yields no thumbnail-first URL model, leaves the current image
        // untouched instead of clearing it.
        if (image != null) {
            ImageUrlModel2 model = image.toThumbFirstImageUrlModel();
            if (model != null) {
                LightenImageRequestBuilder request = ImageLoader11.request(model);
                // The request gets HIGH priority and a fixed tag. Its target is the product image
                // view, reached through the caching getter.
                request.priority = ImagePriority.HIGH;
                request.setTag("product_image_tag");
                request.target = getUsOrderSubmitMainOrderGiftSkuProductImgFromXml();
                ViewUtils5.submitRequest(request);
            }
        }
    }

    public final void setOriginalPrice(String text) {
        TuxTextView priceView = getUsOrderSubmitMainOrderGiftOriginalPriceFromXml();
        priceView.setText(text);
        // 16 is Paint.STRIKE_THRU_TEXT_FLAG. setFlags replaces every paint flag instead of adding
        // one, which drops anti-aliasing, so the next line turns it back on.
        priceView.getPaint().setFlags(16);
        priceView.getPaint().setAntiAlias(true);
    }

    public final void setSkuNumber(Integer number) {
        TuxTextView numView = getUsOrderSubmitMainOrderGiftSkuNumFromXml();
        // 8 is View.GONE and 0 is View.VISIBLE, so a null count hides the view. With 3 in a
        // left-to-right layout the text reads "x 3".
        int visibility = number == null ? 8 : 0;
        ViewUtils5.setVisibility(visibility, numView);
        // RTL layouts put the count before the "x".
        numView.setText(RtlUtils4.isRtl(numView.getContext())
                ? StringBuilderPool.finish(StringBuilderPool.obtain().append(number).append(" x"))
                : StringBuilderPool.finish(StringBuilderPool.obtain().append("x ").append(number)));
    }

    public final void setSkuPros(String text) {
        TuxTextView prosView = getUsOrderSubmitMainOrderGiftSkuPropsFromXml();
        // Unlike setSmallLabel, which always sets the text, this delegates to setTextOrHide.
        ViewExtensionsKt2.setTextOrHide(prosView, text, true);
    }

    public final void setSmallLabel(String text) {
        TuxTextView labelView = getUsOrderSubmitMainOrderGiftSkuLabelFromXml();
        // The text is set whatever its value; the label's visibility is not changed here.
        labelView.setText(text);
    }

    public final SmartImageView getUsOrderSubmitMainOrderGiftSkuProductImgFromXml() {
        // The field is looked up only while it is null. If the id is absent, findViewById gives
        // null, nothing is cached and the lookup repeats on each call. A child of another type
        // makes the cast throw ClassCastException. Every getter below follows this pattern.
        if (productImage == null) {
            View view = findViewById(R.id.us_order_submit_main_order_gift_sku_product_img);
            productImage = (SmartImageView) view;
        }
        return productImage;
    }

    public final void setUsOrderSubmitMainOrderGiftSkuProductImgFromXml(SmartImageView view) {
        // Replaces the cached reference, so setBigSkuImage then loads into the given view.
        productImage = view;
    }

    public final TuxTextView getUsOrderSubmitMainOrderGiftPrimaryPriceFromXml() {
        if (primaryPrice == null) {
            View view = findViewById(R.id.us_order_submit_main_order_gift_primary_price);
            primaryPrice = (TuxTextView) view;
        }
        return primaryPrice;
    }

    public final void setUsOrderSubmitMainOrderGiftPrimaryPriceFromXml(TuxTextView view) {
        primaryPrice = view;
    }

    public final TuxTextView getUsOrderSubmitMainOrderGiftSkuNumFromXml() {
        if (skuNum == null) {
            View view = findViewById(R.id.us_order_submit_main_order_gift_sku_num);
            skuNum = (TuxTextView) view;
        }
        return skuNum;
    }

    public final void setUsOrderSubmitMainOrderGiftSkuNumFromXml(TuxTextView view) {
        skuNum = view;
    }

    public final TuxTextView getUsOrderSubmitMainOrderGiftFromFromXml() {
        if (giftFrom == null) {
            View view = findViewById(R.id.us_order_submit_main_order_gift_from);
            giftFrom = (TuxTextView) view;
        }
        return giftFrom;
    }

    public final void setUsOrderSubmitMainOrderGiftFromFromXml(TuxTextView view) {
        giftFrom = view;
    }

    public final TuxTextView getUsOrderSubmitMainOrderGiftSkuPropsFromXml() {
        if (skuProps == null) {
            View view = findViewById(R.id.us_order_submit_main_order_gift_sku_props);
            skuProps = (TuxTextView) view;
        }
        return skuProps;
    }

    public final void setUsOrderSubmitMainOrderGiftSkuPropsFromXml(TuxTextView view) {
        skuProps = view;
    }

    public final TuxTextView getUsOrderSubmitMainOrderGiftOriginalPriceFromXml() {
        if (originalPrice == null) {
            View view = findViewById(R.id.us_order_submit_main_order_gift_original_price);
            originalPrice = (TuxTextView) view;
        }
        return originalPrice;
    }

    public final void setUsOrderSubmitMainOrderGiftOriginalPriceFromXml(TuxTextView view) {
        originalPrice = view;
    }

    public final SmartImageView getUsOrderSubmitMainOrderGiftSkuProductMaskFromXml() {
        if (productMask == null) {
            View view = findViewById(R.id.us_order_submit_main_order_gift_sku_product_mask);
            productMask = (SmartImageView) view;
        }
        return productMask;
    }

    public final void setUsOrderSubmitMainOrderGiftSkuProductMaskFromXml(SmartImageView view) {
        productMask = view;
    }

    public final TuxTextView getUsOrderSubmitMainOrderGiftSkuLabelFromXml() {
        if (skuLabel == null) {
            View view = findViewById(R.id.us_order_submit_main_order_gift_sku_label);
            skuLabel = (TuxTextView) view;
        }
        return skuLabel;
    }

    public final void setUsOrderSubmitMainOrderGiftSkuLabelFromXml(TuxTextView view) {
        skuLabel = view;
    }

    public final PromotionLogoView getUsOrderSubmitMainOrderGiftSkuProductTitleFromXml() {
        if (productTitle == null) {
            View view = findViewById(R.id.us_order_submit_main_order_gift_sku_product_title);
            productTitle = (PromotionLogoView) view;
        }
        return productTitle;
    }

    public final void setUsOrderSubmitMainOrderGiftSkuProductTitleFromXml(PromotionLogoView view) {
        productTitle = view;
    }
}
