/*
 * Compact recommended product card with the same child ids and lazy cached getters as the regular
 * card. It is inflated from a different layout and paired with a CardStyle instead of a
 * TextStyle2. Construction inflates the layout into the card, and data and style are only stored
 * and returned here.
 */
package app.ui;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.FeedProduct;
import com.ss.android.ugc.tiktok.lite.R;

import compactstyle.CardStyle;

public final class RecommendProductCompactCard extends FrameLayout {
    public static final int DEFAULT_FLAG = 0;
    public SmartImageView imageView;
    public TuxTextView price;
    public TuxTextView originPrice;
    public SmartImageView sellerAvatar;
    public LinearLayout sellerContainer;
    public TuxTextView sellerName;
    public ProductExtraInfoView extraInfo;
    /**
     * Read through getData. Nothing in this class writes it.
     */
    public FeedProduct data;
    /**
     * Held for callers. No code here reads it apart from getStyle.
     */
    public CardStyle style;

    public final FeedProduct getData() {
        return data;
    }

    public final ProductExtraInfoView getRecommendProductExtraInfoFromXml() {
        // The first call looks the view up by id and caches it, and later calls return the cache.
        // A failed lookup leaves the cache null, so the search repeats on the next call.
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

    public final CardStyle getStyle() {
        return style;
    }

    public RecommendProductCompactCard(Context context) {
        super(context, null, 0);
        // The getters work only after this inflation, since they search this card's children.
        PdpLayoutInflater.inflate(context, R.layout.axd, this, true);
    }

    public final void setRecommendProductExtraInfoFromXml(ProductExtraInfoView target) {
        // Replaces the cached view directly, with no id lookup. The other setters do the same for
        // their views.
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

    public final void setStyle(CardStyle target) {
        style = target;
    }
}
