/*
 * A pop-up card view that shows a shopping bag: avatar, title, a row of product thumbnails sized
 * to the free width, a close icon and a see-all button restyled from config. The constructor
 * inflates the layout and installs a ProductCardHolder2 with DefaultAnchorPinStyle metrics.
 * bindPopupCard then wires the click listeners, binds the bag through bindShoppingBag and, in max
 * style, picks and styles the button. updateCardLayout recomputes how many thumbnails fit whenever
 * the measured gap changes. onButtonTypeChanged and updatePopupCard restyle or rebind the card
 * later. Child views are found lazily and cached in public fields that the setters can replace.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.mt.protector.impl.color.ColorProtector;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.AnchorPinCardButtonProperty;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.AnchorPinCardConfig;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.BuyButtonProperty;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.GetMoreActionResp;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.PinCardBuyButton;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.Product;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.ShoppingBagList;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.popcard.vo.PopupCardVO;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AnchorPinCardView2 extends AbstractPopCardView {
    public final AnchorPinDefaults defaults = new AnchorPinDefaults();

    public TuxButton seeAllButton;

    /**
     * Looks the view up by id once and caches it. A null result is not cached, so the lookup runs
     * again on the next call. Every getter below works the same way.
     */
    public final TuxButton getEcommerceliveBtnSeeAllFromXml() {
        TuxButton v = seeAllButton;
        if (v == null) { v = findViewById(R.id.g6v); seeAllButton = v; }
        return v;
    }

    public TuxIconView closeIcon;

    public final TuxIconView getEcommerceliveIconCloseFromXml() {
        TuxIconView v = closeIcon;
        if (v == null) { v = findViewById(R.id.g7h); closeIcon = v; }
        return v;
    }

    public SmartImageView shoppingBagAvatar;

    public final SmartImageView getEcommerceliveShoppingBagAvatarFromXml() {
        SmartImageView v = shoppingBagAvatar;
        if (v == null) { v = findViewById(R.id.g97); shoppingBagAvatar = v; }
        return v;
    }

    public LinearLayout shoppingBagProductList;

    public final LinearLayout getEcommerceliveShoppingBagProductListFromXml() {
        LinearLayout v = shoppingBagProductList;
        if (v == null) { v = findViewById(R.id.g99); shoppingBagProductList = v; }
        return v;
    }

    public TuxTextView shoppingBagTitle;

    public final TuxTextView getEcommerceliveShoppingBagTitleFromXml() {
        TuxTextView v = shoppingBagTitle;
        if (v == null) { v = findViewById(R.id.g9c); shoppingBagTitle = v; }
        return v;
    }

    public ConstraintLayout shoppingBagTopArea;

    public final ConstraintLayout getEcommerceliveShoppingBagTopAreaFromXml() {
        ConstraintLayout v = shoppingBagTopArea;
        if (v == null) { v = findViewById(R.id.g9d); shoppingBagTopArea = v; }
        return v;
    }

    /**
     * Each setter replaces the cached view, so the next getter call returns that view without a
     * lookup.
     */
    public final void setEcommerceliveBtnSeeAllFromXml(TuxButton button) {
        seeAllButton = button;
    }

    public final void setEcommerceliveIconCloseFromXml(TuxIconView view) {
        closeIcon = view;
    }

    public final void setEcommerceliveShoppingBagAvatarFromXml(SmartImageView view) {
        shoppingBagAvatar = view;
    }

    public final void setEcommerceliveShoppingBagProductListFromXml(LinearLayout layout) {
        shoppingBagProductList = layout;
    }

    public final void setEcommerceliveShoppingBagTitleFromXml(TuxTextView view) {
        shoppingBagTitle = view;
    }

    public final void setEcommerceliveShoppingBagTopAreaFromXml(ConstraintLayout layout) {
        shoppingBagTopArea = layout;
    }

    /**
     * The key into the config's button map, as a decimal string. A value of 0 means no type has
     * been chosen yet, and bindPopupCard fills the field only while it is still 0.
     */
    public int buttonType;

    /**
     * Set in bindPopupCard; it is true only in max style when the config has a non-empty button
     * map. It gates onButtonTypeChanged and the toast check in AnchorPinCloseListener.
     */
    public boolean hasAnchorPinButton;

    @Override
    public final void updateCardLayout() {
        FadeableView fadeableView = getProductViewController();
        // All work is skipped when the product row is absent or not visible.
        if (fadeableView != null && fadeableView.isVisible()) {
            // Measures the distance between the start edges of the product list and the see-all
            // button. In RTL this uses right edges and otherwise left edges, so the same
            // start-edge gap is measured in both directions.
            final int diff = RtlUtils6.isRtl()
                    ? Math.abs(getEcommerceliveShoppingBagProductListFromXml().getRight() - getEcommerceliveBtnSeeAllFromXml().getRight())
                    : Math.abs(getEcommerceliveBtnSeeAllFromXml().getLeft() - getEcommerceliveShoppingBagProductListFromXml().getLeft());

            ProductCardHolder2 productCardHolder = getProductViewController();

            if (productCardHolder != null && diff > 0) {
                // cachedIndex holds the last measured gap, so the fit count is recomputed only
                // when the gap changes.
                if (diff != productCardHolder.cachedIndex) {
                    productCardHolder.cachedIndex = diff;
                    PopCardMetrics pinCardStyleConfig = productCardHolder.config;
                    // count how many product thumbnails fit into the free space
                    int currentSpace = DimensionUtils.dpToPx(8) + pinCardStyleConfig.getWidth();
                    int number = 1;
                    // The first thumbnail costs 8dp plus its width, and each further one costs 6dp
                    // plus the width. Example at density 1 with width 50 and gap 120: 58 fits
                    // (number 2), 114 fits (number 3), and 170 ends the loop.
                    while(currentSpace <= diff) {
                        currentSpace += DimensionUtils.dpToPx(6) + pinCardStyleConfig.getWidth();
                        number++;
                    }
                    // The loop leaves number one past the count that fits, hence the minus one.
                    // The example above gives maxItems 2, and a gap under 8dp plus one width gives
                    // 0.
                    productCardHolder.maxItems = Math.max(number-1, 0);

                    // The row is rebuilt only when its child count differs, which avoids a refresh
                    // on every layout pass.
                    if (productCardHolder.container.getChildCount() != productCardHolder.maxItems) {
                        productCardHolder.refreshProducts();
                    }
                }
            }
        }
    }

    /**
     * Styles the see-all button from the config entry for the current buttonType; for example,
     * buttonType 2 reads key "2". If any link in the chain is null, the method returns and leaves
     * the button unchanged.
     */
    public final void applyButtonStyle() {
        PopupCardVO popupCard = this.popupCard;
        if (popupCard == null) {
            return;
        }
        AnchorPinCardConfig anchorPinCardConfig = popupCard.getAnchorPinCardConfig();
        if (anchorPinCardConfig == null) {
            return;
        }
        Map<String, AnchorPinCardButtonProperty> buttonConfig = anchorPinCardConfig.buttonConfig;
        if (buttonConfig == null) {
            return;
        }
        AnchorPinCardButtonProperty buttonProperty = buttonConfig.get(String.valueOf(this.buttonType));
        if (buttonProperty == null) {
            return;
        }
        TuxButton seeAllButton = getEcommerceliveBtnSeeAllFromXml();
        if (seeAllButton == null) {
            return;
        }
        seeAllButton.setText(buttonProperty.getDisplayText());
        // In dark mode the dark variant is used only when it is non-empty; otherwise the normal
        // color is used. The background color below follows the same rule.
        String displayTextColor = ThemeUtils.isDarkMode(getContext()) && StringParser.isNotEmpty(buttonProperty.getDisplayTextColorDarkMode()) ? buttonProperty.getDisplayTextColorDarkMode() : buttonProperty.getDisplayTextColor();
        seeAllButton.setTextColor(ColorProtector.parseColor(displayTextColor));
        String backgroundColor = ThemeUtils.isDarkMode(getContext()) && StringParser.isNotEmpty(buttonProperty.getBackgroundColorDarkMode()) ? buttonProperty.getBackgroundColorDarkMode() : buttonProperty.getBackgroundColor();
        int parsedBackgroundColor = ColorProtector.parseColor(backgroundColor);

        // Replaces the button background with a drawable that has 4dp rounded corners and the
        // chosen color.
        GradientDrawableBuilder drawableBuilder = new GradientDrawableBuilder();
        drawableBuilder.cornerRadius = DimensionUtils.dpToPxFloat(4);
        drawableBuilder.color = parsedBackgroundColor;
        seeAllButton.setBackground(drawableBuilder.build(this.getContext()));
    }

    /**
     * Passes the bag's products, product count and tracking fields to the product holder and
     * refreshes it, then loads the avatar as a circle and sets the title. Without a bag, the
     * product row is hidden, and the avatar and title keep whatever they last showed.
     */
    public final void bindShoppingBag() {
        PopupCardVO popupCard = this.popupCard;
        ShoppingBagList shoppingBag = popupCard != null ? popupCard.getShoppingBagList() : null;
        if (shoppingBag != null) {
            ProductCardHolder2 viewController = getProductViewController();
            if (viewController != null) {
                List productList = shoppingBag.productList;
                if (productList == null) {
                    // Falls back to the shared empty list, so the holder never receives a null
                    // product list.
                    productList = EmptyItemList.INSTANCE;
                }

                // Also carries the pageType, enterMethod and attached values inherited from the
                // base view.
                ShoppingBagProductInfo priceModel = new ShoppingBagProductInfo(productList, shoppingBag.productNum, this.pageType, this.enterMethod, this.attached);
                viewController.priceModel = priceModel;
                viewController.refreshProducts();
            }

            ImageRequestBuilder avatarRequest = ImageLoader11.load(shoppingBag.avatarUrl);
            AvatarShapeConfig shapeConfig = new AvatarShapeConfig();
            shapeConfig.circular = true;
            avatarRequest.shape = new AvatarShapeWrapper(shapeConfig);
            avatarRequest.targetView = this.getEcommerceliveShoppingBagAvatarFromXml();
            ViewUtils5.loadImage(avatarRequest);

            this.getEcommerceliveShoppingBagTitleFromXml().setText(shoppingBag.title);
        } else {
            FadeableView productViewController = getProductViewController();
            if (productViewController != null) {
                productViewController.setVisible(false);
            }
        }
    }

    @Override
    public final void bindPopupCard(PopupCardVO popCard, ParamStore params, Function0<Unit> clickCallback, boolean isInited, boolean isMaxStyle, int tabType) {
        // The base bind runs before any styling here; the steps below read both the popCard
        // argument and this.popupCard.
        super.bindPopupCard(popCard, params, clickCallback, isInited, isMaxStyle, tabType);
        // The card background uses the PopCardSpacing corner radius and is filled from a theme
        // color attribute.
        GradientDrawableBuilder backgroundBuilder = new GradientDrawableBuilder();
        backgroundBuilder.cornerRadius = new PopCardSpacing().cornerRadius;
        backgroundBuilder.colorAttr = R.attr.e5;
        setBackground(backgroundBuilder.build(this.getContext()));
        final int startPadding = new PopCardSpacing().padding;
        final int topPadding = new PopCardSpacing().padding;
        final int bottomPadding = new PopCardSpacing().padding;
        // End padding is 0, while start, top and bottom padding all use the spacing padding.
        setPaddingRelative(startPadding, topPadding, 0, bottomPadding);
        TuxIconView closeIcon = getEcommerceliveIconCloseFromXml();
        // Taps on the close icon go to AnchorPinCloseListener. The top area, the see-all button
        // and the whole card each get a PopCardClickListener that differs only in its second
        // argument.
        ViewUtils5.setDebouncedClickListener(new AnchorPinCloseListener(isMaxStyle, this, popCard, clickCallback), closeIcon);
        ConstraintLayout shoppingBagTopArea = getEcommerceliveShoppingBagTopAreaFromXml();
        ViewUtils5.setDebouncedClickListener(new PopCardClickListener(this, 14, 42, 42), shoppingBagTopArea);
        TuxButton seeAllButton = getEcommerceliveBtnSeeAllFromXml();
        ViewUtils5.setDebouncedClickListener(new PopCardClickListener(this, 15, 42, 42), seeAllButton);
        ViewUtils5.setDebouncedClickListener(new PopCardClickListener(this, 16, 42, 42), this);


        this.bindShoppingBag();

        boolean hasButton;
        // A config button exists only in max style with a non-empty button map. Otherwise, in max
        // style only, the buy-button path below runs.
        if (isMaxStyle) {
            AnchorPinCardConfig anchorPinCardConfig = popCard.getAnchorPinCardConfig();
            Map buttonConfig = anchorPinCardConfig != null ? anchorPinCardConfig.buttonConfig : null;
            hasButton = buttonConfig != null && !buttonConfig.isEmpty();
        } else {
            hasButton = false;
        }

        hasAnchorPinButton = hasButton;

        if (isMaxStyle) {
            int buttonType;
            if (hasAnchorPinButton) {
                // A type chosen earlier, for example through onButtonTypeChanged, is kept. Only an
                // unset 0 takes the config's type, or 2 when the card, the config or its type is
                // null.
                if (this.buttonType == 0) {
                    PopupCardVO updatedCard = this.popupCard;
                    if (updatedCard != null) {
                        AnchorPinCardConfig anchorPinCardConfig = updatedCard.getAnchorPinCardConfig();
                        if (anchorPinCardConfig != null) {
                            Integer configType = anchorPinCardConfig.buttonType;
                            buttonType = configType != null ? configType : 2;
                        } else {
                            buttonType = 2;
                        }
                    } else {
                        buttonType = 2;
                    }

                    this.buttonType = buttonType;
                }

                this.applyButtonStyle();
            } else {
                // Without config buttons, the first product's buy-button type selects a
                // BuyButtonProperty; the type is null if any step on the way is missing. The
                // button is then styled with the same dark-mode and 4dp-corner rules as in
                // applyButtonStyle.
                PopupCardVO tempCard = this.popupCard;
                Integer buyButtonType = null;
                if (tempCard != null) {
                    ShoppingBagList shoppingBagList = tempCard.getShoppingBagList();
                    if (shoppingBagList != null) {
                        List productList = shoppingBagList.productList;
                        if (productList != null) {
                            Product firstProduct = ListUtils17.firstOrNull(productList);
                            if (firstProduct != null) {
                                PinCardBuyButton pinCardBuyButton = firstProduct.pinCardBuyButton;
                                if (pinCardBuyButton != null) {
                                    buyButtonType = pinCardBuyButton.getBuyButtonType();
                                }
                            }
                        }
                    }
                }

                BuyButtonProperty buttonProperty = PopupCardVOExtensions.getBuyButtonProperty(buyButtonType);
                TuxButton buyButton = this.getEcommerceliveBtnSeeAllFromXml();
                if (buyButton != null) {
                    buyButton.setText(buttonProperty.getDisplayText());
                    String displayTextColor = ThemeUtils.isDarkMode(this.getContext()) && StringParser.isNotEmpty(buttonProperty.getDisplayTextColorDarkMode()) ? buttonProperty.getDisplayTextColorDarkMode() : buttonProperty.getDisplayTextColor();
                    buyButton.setTextColor(ColorProtector.parseColor(displayTextColor));
                    String backgroundColor = ThemeUtils.isDarkMode(this.getContext()) && StringParser.isNotEmpty(buttonProperty.getBackgroundColorDarkMode()) ? buttonProperty.getBackgroundColorDarkMode() : buttonProperty.getBackgroundColor();
                    int parsedBackgroundColor = ColorProtector.parseColor(backgroundColor);
                    GradientDrawableBuilder buttonDrawableBuilder = new GradientDrawableBuilder();
                    buttonDrawableBuilder.cornerRadius = DimensionUtils.dpToPxFloat(4);
                    buttonDrawableBuilder.color = parsedBackgroundColor;
                    buyButton.setBackground(buttonDrawableBuilder.build(this.getContext()));
                }
            }
        }


        // The close icon gets 4 (the value of View.INVISIBLE) in max style when the hide feature
        // is enabled, and 0 (the value of View.VISIBLE) otherwise.
        TuxIconView closeIconView = this.getEcommerceliveIconCloseFromXml();
        if (closeIconView != null) {
            ViewUtils5.setViewVisibility(closeIconView, isMaxStyle && EcLiveAnchorPinCloseHiddenFeature.isEnabled() ? 4 : 0);
        }
    }

    @Override
    public final void onMoreActionLoaded(GetMoreActionResp data, Function0<Unit> clickCallback) {

    }

    /**
     * Ignored unless the card has config buttons, so a type change never overwrites buy-button
     * styling.
     */
    @Override
    public final void onButtonTypeChanged(int newButtonType) {
        if (this.hasAnchorPinButton) {
            this.buttonType = newButtonType;
            this.applyButtonStyle();
        }
    }

    /**
     * Updates that arrive before a card is bound are ignored. Otherwise the card is swapped and
     * only the shopping bag is rebound. Button styling stays as it was, and the close listener
     * still holds the card passed to bindPopupCard.
     */
    @Override
    public final void updatePopupCard(PopupCardVO newCard, String enterPopCardMethod) {
        if (this.popupCard != null) {
            this.popupCard = newCard;
            this.bindShoppingBag();
        }
    }

    /**
     * Inflates through a layout inflater cloned with a themed context, so the layout's views pick
     * up that style. The inflate must run before the view getters, which find children by id. The
     * product holder gets DefaultAnchorPinStyle, whose width drives the fit count in
     * updateCardLayout.
     */
    public AnchorPinCardView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Context context2 = new ContextThemeWrapper(context, R.style.aax);
        ViewUtils5.inflate(R.layout.by0, ViewUtils5.getLayoutInflater(context).cloneInContext(context2), this);
        this.getEcommerceliveBtnSeeAllFromXml().setTuxFont(72);
        ProductCardHolder2 productCardHolder = new ProductCardHolder2(getEcommerceliveShoppingBagProductListFromXml());
        productCardHolder.config = new DefaultAnchorPinStyle();
        setProductViewController(productCardHolder);
    }
}
