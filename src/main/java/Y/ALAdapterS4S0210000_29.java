/*
 * Animator listener that, when a pop card's price animation ends, can refresh the card's labels,
 * then detaches itself from the card's price animator and pushes the card's minimum promotion
 * price into the card's price controller. The kind field, fixed at construction, picks the branch.
 * Kind 0 treats owner as a HorizontalPopCardView with a UsPopupCardVO. Kind 1 treats owner as a
 * HorizontalPopCardView2 with a PopupCardVO. Any other kind falls through to the empty base
 * callback. Both branches build their price data from the same SinglePriceItem fields, so a change
 * to the flash-sale or hidden-price logic in one should be matched in the other.
 */
package Y;

import X.ContentViewGroup;
import X.HorizontalPopCardView;
import X.HorizontalPopCardView2;
import X.PriceInfo5;
import X.PriceLayoutController;
import X.PriceLayoutViewController;
import X.PriceTextBuilder;
import X.SinglePriceFormatter;
import X.UsPriceInfo;
import X.UsPriceSplitInfo;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.ss.android.ugc.aweme.ecommercebase.promotion.data.PromotionInfo;
import com.ss.android.ugc.aweme.ecommercebase.promotion.data.PromotionProductPrice;
import com.ss.android.ugc.aweme.ecommercebase.promotion.data.SinglePriceHideInfo;
import com.ss.android.ugc.aweme.ecommercebase.promotion.data.SinglePriceItem;
import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.popcard.vo.UsPopupCardVO;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.DepositPrice;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.FlashSaleAtmosphere;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.FlashSaleAtmosphereInfo;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.popcard.vo.PopupCardVO;

public class ALAdapterS4S0210000_29 extends AnimatorListenerAdapter {
    // Selects which listener behaviour this shared adapter runs.
    public final int kind;
    /**
     * When true, the end callback first re-renders the card's benefits (kind 0) or promotion
     * labels (kind 1). It is read only when the animation ends, so it can still be changed after
     * construction until then.
     */
    public boolean refresh;
    /**
     * Card view whose price animation this listener follows. It is cast to HorizontalPopCardView
     * for kind 0 and to HorizontalPopCardView2 for kind 1, so a mismatched object throws
     * ClassCastException when the animation ends.
     */
    public Object owner;
    /**
     * Card data the price is read from; it must be a UsPopupCardVO for kind 0 and a PopupCardVO
     * for kind 1.
     */
    public Object popupCard;

    public ALAdapterS4S0210000_29(boolean refresh, Object owner, Object popupCard, final int kind) {
        super();
        this.kind = kind;
        this.refresh = refresh;
        this.owner = owner;
        this.popupCard = popupCard;
    }

    public static final void onAnimationEndKind0(ALAdapterS4S0210000_29 adapter, Animator animator) {
        // The refresh runs before the listener is detached and before any price null check, so it
        // happens even when the card has no minimum price.
        if (adapter.refresh) {
            HorizontalPopCardView.refreshBenefits((HorizontalPopCardView) adapter.owner,
                    (UsPopupCardVO) adapter.popupCard, false, false, 6);
        }
        final Animator priceAnimator = ((HorizontalPopCardView) adapter.owner).priceAnimator;
        // Removes this adapter from the owner's current price animator, which may not be the
        // animator passed in, so a later run of that animator does not repeat this update.
        if (priceAnimator != null) {
            priceAnimator.removeListener(adapter);
        }
        final PromotionInfo promotionInfo = ((UsPopupCardVO) adapter.popupCard).getPromotionInfo();
        // A missing promotion info, product price or minimum price ends the callback early and
        // leaves the price view showing its old data.
        if (promotionInfo == null) {
            return;
        }
        final PromotionProductPrice productPrice = promotionInfo.getProductPrice();
        if (productPrice == null) {
            return;
        }
        final SinglePriceItem minPrice = productPrice.getMinPrice();
        if (minPrice == null) {
            return;
        }
        final HorizontalPopCardView owner = (HorizontalPopCardView) adapter.owner;
        final UsPopupCardVO popupCard = (UsPopupCardVO) adapter.popupCard;
        final PriceLayoutViewController<ContentViewGroup> priceView = owner.priceView;
        final String mainPrice = PriceTextBuilder.mainPriceText(minPrice);
        final String secondaryPrice = PriceTextBuilder.secondaryPriceText(minPrice);
        final String pricePrefix = minPrice.getPricePrefix();
        final String discountFormat = minPrice.getDiscountFormat();
        final UsPriceSplitInfo splitInfo = SinglePriceFormatter.toSplitInfo(minPrice);
        // Flash sale becomes true only when the atmosphere info and its atmosphere are both
        // present and the status equals 3; any other status, or a null at either level, keeps it
        // false.
        boolean flashSale = false;
        final FlashSaleAtmosphereInfo flashSaleAtmosphereInfo = popupCard.getFlashSaleAtmosphereInfo();
        if (flashSaleAtmosphereInfo != null) {
            final FlashSaleAtmosphere flashSaleAtmosphere = flashSaleAtmosphereInfo.flashSaleAtmosphere;
            if (flashSaleAtmosphere != null && flashSaleAtmosphere.status == 3) {
                flashSale = true;
            }
        }
        final boolean prelaunch = owner.isPrelaunch();
        final Integer priceDisplayMode = minPrice.getPriceDisplayMode();
        final SinglePriceHideInfo priceHideInfo = minPrice.getPriceHideInfo();
        // A missing hide info passes null as the hidden-price text, not an empty string.
        final String hiddenPriceText = priceHideInfo != null ? priceHideInfo.getDisplayText() : null;
        final DepositPrice depositPrice = popupCard.getDepositPrice();
        final String afterCouponPriceContent = popupCard.getAfterCouponPriceContent();
        // Unlike kind 1, this value also carries the split-price info, the deposit price and the
        // after-coupon text, and its prelaunch flag comes from isPrelaunch.
        priceView.setData(new UsPriceInfo(mainPrice, secondaryPrice, pricePrefix, discountFormat, splitInfo,
                flashSale, prelaunch, priceDisplayMode, hiddenPriceText, depositPrice, afterCouponPriceContent));
    }

    /**
     * Mirrors kind 0 for HorizontalPopCardView2: optional label rebinding, detaching from its
     * price animator, the same three null checks and the same flash-sale test, then one write to
     * productPriceController.
     */
    public static final void onAnimationEndKind1(ALAdapterS4S0210000_29 adapter, Animator animator) {
        if (adapter.refresh) {
            ((HorizontalPopCardView2) adapter.owner).bindPromotionLabels((PopupCardVO) adapter.popupCard, false);
        }
        final Animator priceAnimator = ((HorizontalPopCardView2) adapter.owner).priceAnimator;
        if (priceAnimator != null) {
            priceAnimator.removeListener(adapter);
        }
        final PromotionInfo promotionInfo = ((PopupCardVO) adapter.popupCard).getPromotionInfo();
        if (promotionInfo == null) {
            return;
        }
        final PromotionProductPrice productPrice = promotionInfo.getProductPrice();
        if (productPrice == null) {
            return;
        }
        final SinglePriceItem minPrice = productPrice.getMinPrice();
        if (minPrice == null) {
            return;
        }
        final HorizontalPopCardView2 owner = (HorizontalPopCardView2) adapter.owner;
        final PopupCardVO popupCard = (PopupCardVO) adapter.popupCard;
        final PriceLayoutController<ContentViewGroup> productPriceController = owner.productPriceController;
        final String mainPrice = PriceTextBuilder.mainPriceText(minPrice);
        final String secondaryPrice = PriceTextBuilder.secondaryPriceText(minPrice);
        final String pricePrefix = minPrice.getPricePrefix();
        final String discountFormat = minPrice.getDiscountFormat();
        boolean flashSale = false;
        final FlashSaleAtmosphereInfo flashSaleAtmosphereInfo = popupCard.getFlashSaleAtmosphereInfo();
        if (flashSaleAtmosphereInfo != null) {
            final FlashSaleAtmosphere flashSaleAtmosphere = flashSaleAtmosphereInfo.flashSaleAtmosphere;
            if (flashSaleAtmosphere != null && flashSaleAtmosphere.status == 3) {
                flashSale = true;
            }
        }
        // Fills the slot that kind 0 fills with isPrelaunch, using this card type's
        // prelaunch-promotion visibility instead.
        final boolean promotionShown = owner.isPrelaunchPromotionShown();
        final Integer priceDisplayMode = minPrice.getPriceDisplayMode();
        final SinglePriceHideInfo priceHideInfo = minPrice.getPriceHideInfo();
        final String hiddenPriceText = priceHideInfo != null ? priceHideInfo.getDisplayText() : null;
        // The third argument is a constant empty string and the last is a constant 32; neither
        // comes from the price item.
        productPriceController.setData(new PriceInfo5(mainPrice, secondaryPrice, "", pricePrefix, discountFormat,
                flashSale, promotionShown, priceDisplayMode, hiddenPriceText, 32));
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Dispatches on the kind fixed at construction; kinds other than 0 and 1 get the base
        // class's empty callback.
        switch (this.kind) {
            default:
                super.onAnimationEnd(animator);
                break;
            case 0:
                onAnimationEndKind0(this, animator);
                break;
            case 1:
                onAnimationEndKind1(this, animator);
                break;
        }
    }
}
