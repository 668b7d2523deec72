/*
 * Recommended product card view that inflates its layout into itself on construction and exposes
 * its child views through lazily cached getters. Each getter runs findViewById and keeps a
 * non-null result, and the setters replace the cached view. The card also carries product data and
 * a TextStyle2, which this class stores but never applies.
 */
package app.ui;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.FeedProduct;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Map;

import recommendstyle.TextStyle2;

public final class RecommendProductCard extends FrameLayout {
    public static final int DEFAULT_FLAG = 0;
    public SmartImageView imageView;
    public TuxTextView price;
    public TuxTextView originPrice;
    public SmartImageView sellerAvatar;
    public LinearLayout sellerContainer;
    public TuxTextView sellerName;
    public ProductExtraInfoView extraInfo;
    /**
     * Read through getData. No method in this class assigns it.
     */
    public FeedProduct data;
    /**
     * Only stored and returned. Nothing in this class applies the style to the child views.
     */
    public TextStyle2 style;

    public final FeedProduct getData() {
        return data;
    }

    public final ProductExtraInfoView getRecommendProductExtraInfoFromXml() {
        // While the cache is null, every call searches again, so an id missing from the layout
        // keeps returning null. Every getter below works the same way.
        return extraInfo != null ? extraInfo : (extraInfo = findViewById(R.id.s8k));
    }

    public final SmartImageView getRecommendProductImageFromXml() {
        return imageView != null ? imageView : (imageView = findViewById(R.id.s8l));
    }

    public final TuxTextView getRecommendProductOriginPriceFromXml() {
        return originPrice != null ? originPrice : (originPrice = findViewById(R.id.s8n));
    }

    public final TuxTextView getRecommendProductPriceFromXml() {
        return price != null ? price : (price = findViewById(R.id.s8o));
    }

    public final SmartImageView getRecommendProductSellerAvatarFromXml() {
        return sellerAvatar != null ? sellerAvatar : (sellerAvatar = findViewById(R.id.s8p));
    }

    public final LinearLayout getRecommendProductSellerContainerFromXml() {
        return sellerContainer != null ? sellerContainer : (sellerContainer = findViewById(R.id.s8q));
    }

    public final TuxTextView getRecommendProductSellerNameFromXml() {
        return sellerName != null ? sellerName : (sellerName = findViewById(R.id.s8r));
    }

    public final TextStyle2 getStyle() {
        return style;
    }

    public RecommendProductCard(Context context) {
        super(context, null, 0);
        Map<Integer, Integer> layoutMapping = LayoutIdMapping.MAPPING;
        // Inflates with this card as parent, which the getters' findViewById lookups rely on.
        PdpViewInflater.inflate(context, R.layout.aue, this, true);
    }

    public final void setRecommendProductExtraInfoFromXml(ProductExtraInfoView target) {
        // Setting null clears the cache, so the next getter searches by id again.
        extraInfo = target;
    }

    public final void setRecommendProductImageFromXml(SmartImageView target) {
        imageView = target;
    }

    public final void setRecommendProductOriginPriceFromXml(TuxTextView target) {
        originPrice = target;
    }

    public final void setRecommendProductPriceFromXml(TuxTextView target) {
        price = target;
    }

    public final void setRecommendProductSellerAvatarFromXml(SmartImageView target) {
        sellerAvatar = target;
    }

    public final void setRecommendProductSellerContainerFromXml(LinearLayout target) {
        sellerContainer = target;
    }

    public final void setRecommendProductSellerNameFromXml(TuxTextView target) {
        sellerName = target;
    }

    public final void setStyle(TextStyle2 target) {
        style = target;
    }
}
