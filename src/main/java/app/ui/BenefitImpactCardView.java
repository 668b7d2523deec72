/*
 * Builds a fixed-size card of 278 by 142 before any scaling, inflated from the shared card layout.
 * It hides the close icon and shows the shop button with a start margin and a theme config. On
 * bind it sets the button text and a throttled click handler with code 1, pads the product
 * carousel, and passes the product list and callback to it. Its three child views are looked up by
 * id on first use and cached in public fields, which the setters can overwrite. The card never
 * reports that it can expand, and its type is BENEFIT_IMPACT_CARD.
 */
package app.ui;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.ecommerce.ug.vsa.repository.bean.VSACardsResponse;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

import app.ecommerce.clicks.AjS673S0100000_29;

public final class BenefitImpactCardView extends BaseCardView2 {
    public ShopButton btnShop;
    public TuxIconView ivClose;
    public ProductCarouselView productCarousel;

    public BenefitImpactCardView(Context context, Fragment fragment) {
        super(0, context, null, fragment);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(DimensionUtils.toPx(DpConverter.toDp(278)), DimensionUtils.toPx(DpConverter.toDp(142)));
        ViewAttachTracker.track(this);
        setLayoutParams(layoutParams);
        ViewUtils.inflate(ViewUtils.wrap(new ContextThemeWrapper(context, R.style.y6)), R.layout.buu, this, true);
        // 8 is the value of View.GONE; the close icon is hidden for this card type.
        ViewUtils.setVisibility(getIvCloseFromXml(), 8);
        ViewUtils.setButtonVisibility(getBtnShopFromXml(), 0);
        ShopButton btnShopFromXml = getBtnShopFromXml();
        // The margin is computed from 32 by the same two conversions used for the card size.
        DarkModeChecker.setStartMargin(DimensionUtils.toPx(DpConverter.toDp(32)), btnShopFromXml);
        ViewBinder.bind(getBtnShopFromXml(), (ThemeConfig) ComponentRegistry.shopButtonTheme.getValue());
    }

    @Override
    public final boolean canExpand() {
        return false;
    }

    @Override
    public final CardType getCardType() {
        return CardType.BENEFIT_IMPACT_CARD;
    }

    @Override
    public int getBgColor() {
        return R.attr.e5;
    }

    @Override
    public final ProductCarouselView bindCard(VSACardsResponse.VSACardData vSACardData, List list, CardCallback cardCallback) {
        getBtnShopFromXml().setText(ParserUtils.normalize(vSACardData.btnText));
        ViewUtils.setThrottledClick(new AjS673S0100000_29(this, 1), getBtnShopFromXml());
        // The same value, derived from 10, is passed for all four padding arguments, so the
        // carousel is padded evenly.
        RtlUtils.setPadding(getSwitcherProductDetailFromXml(), Integer.valueOf(DimensionUtils.toPx(DpConverter.toDp(10))), Integer.valueOf(DimensionUtils.toPx(DpConverter.toDp(10))), Integer.valueOf(DimensionUtils.toPx(DpConverter.toDp(10))), Integer.valueOf(DimensionUtils.toPx(DpConverter.toDp(10))), (Boolean) Boolean.valueOf(false), 16);
        return getSwitcherProductDetailFromXml().bindProducts(list, cardCallback);
    }

    /**
     * Searches by id only while the cached field is null. If a setter stores null, the next call
     * searches again. If the id is absent, findViewById yields null and so does this getter.
     */
    public final TuxIconView getIvCloseFromXml() {
        View view = this.ivClose;
        if (view == null) {
            view = findViewById(R.id.kws);
            this.ivClose = (TuxIconView) view;
        }
        return (TuxIconView) view;
    }

    public final ShopButton getBtnShopFromXml() {
        View view = this.btnShop;
        if (view == null) {
            view = findViewById(R.id.cj9);
            this.btnShop = (ShopButton) view;
        }
        return (ShopButton) view;
    }

    public final ProductCarouselView getSwitcherProductDetailFromXml() {
        View view = this.productCarousel;
        if (view == null) {
            view = findViewById(R.id.w90);
            this.productCarousel = (ProductCarouselView) view;
        }
        return (ProductCarouselView) view;
    }

    /**
     * Overwrites the cached view, so later getter calls return it without a lookup.
     */
    public final void setBtnShopFromXml(ShopButton shopButton) {
        this.btnShop = shopButton;
    }

    public final void setIvCloseFromXml(TuxIconView view) {
        this.ivClose = view;
    }

    public final void setSwitcherProductDetailFromXml(ProductCarouselView productCarouselView) {
        this.productCarousel = productCarouselView;
    }
}
