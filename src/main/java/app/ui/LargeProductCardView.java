/*
 * Builds a card of 260 by 104 before scaling, with a visible close icon and shop button, each
 * bound to its own theme config. An experiment check made once in the constructor picks the theme,
 * the close icon's tint and the background attribute. On bind it sets the shop button text,
 * attaches throttled click handlers with codes 2 and 3 to the button and to the icon, applies
 * uneven padding to the carousel, and fills it. Child views are cached lazily in public fields, as
 * in the other card views.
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

public final class LargeProductCardView extends BaseCardView2 {
    public final boolean large;
    public ShopButton btnShop;
    public TuxIconView ivClose;
    public ProductCarouselView productCarousel;

    public LargeProductCardView(Context context, Fragment fragment) {
        super(0, context, null, fragment);
        // This is true only when the experiment is enabled and its variant is not 1. For example,
        // enabled with variant 2 gives true, while variant 1 or a disabled experiment gives false.
        // The result is stored in large, so the theme chosen here and getBgColor stay in
        // agreement.
        boolean z = ExperimentConfig.isEnabled() && ExperimentConfig.getVariant() != 1;
        this.large = z;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(DimensionUtils.toPx(DpConverter.toDp(260)), DimensionUtils.toPx(DpConverter.toDp(104)));
        ViewAttachTracker.track(this);
        setLayoutParams(layoutParams);
        // The same layout is inflated either way; only the wrapping theme changes with z.
        ViewUtils.inflate(ViewUtils.wrap(z ? new ContextThemeWrapper(context, R.style.y6) : new ContextThemeWrapper(context, R.style.x2)), R.layout.buu, this, true);
        if (z) {
            getIvCloseFromXml().setTintColorRes(R.attr.a0t);
        } else {
            getIvCloseFromXml().setTintColorRes(R.attr.e7);
        }
        ViewUtils.setVisibility(getIvCloseFromXml(), 0);
        ViewUtils.setButtonVisibility(getBtnShopFromXml(), 0);
        ViewBinder.bind(getBtnShopFromXml(), (ThemeConfig) ComponentRegistry.shopButtonTheme.getValue());
        ViewBinder.bind(getIvCloseFromXml(), (ThemeConfig) ComponentRegistry.closeIconTheme.getValue());
    }

    @Override
    public final CardType getCardType() {
        return CardType.LARGE_CARD;
    }

    /**
     * This reads the large flag fixed at construction, not the current experiment state.
     */
    @Override
    public int getBgColor() {
        if (this.large) {
            return R.attr.e5;
        }
        return R.attr.ds;
    }

    @Override
    public final ProductCarouselView bindCard(VSACardsResponse.VSACardData vSACardData, List list, CardCallback cardCallback) {
        getBtnShopFromXml().setText(ParserUtils.normalize(vSACardData.btnText));
        // Both handlers use one listener class, told apart by the second argument: 2 for the shop
        // button and 3 for the close icon.
        ViewUtils.setThrottledClick(new AjS673S0100000_29(this, 2), getBtnShopFromXml());
        ViewUtils.setThrottledClick(new AjS673S0100000_29(this, 3), getIvCloseFromXml());
        // Unlike the other cards, this padding is uneven: values from 8, 8 and 24, then a plain 0,
        // in argument order.
        RtlUtils.setPadding(getSwitcherProductDetailFromXml(), Integer.valueOf(DimensionUtils.toPx(DpConverter.toDp(8))), Integer.valueOf(DimensionUtils.toPx(DpConverter.toDp(8))), Integer.valueOf(DimensionUtils.toPx(DpConverter.toDp(24))), Integer.valueOf(0), (Boolean) Boolean.valueOf(false), 16);
        return getSwitcherProductDetailFromXml().bindProducts(list, cardCallback);
    }

    /**
     * Finds the view by id only while the cached field is null, and returns null if the id is
     * absent.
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
     * Overwrites the cached view; storing null makes the getter search by id again.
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
