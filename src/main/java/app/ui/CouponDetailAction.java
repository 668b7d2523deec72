/*
 * Handles the see-detail tap on a coupon promotion item. The coupon's type decides which popup
 * opens: the rewards-program scene popup through the popup host, or the coupon popup anchored to
 * the tapped view. The click is then reported through bindItemClick with the "see_detail" action,
 * the item and its index.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.global.listitem.deals.PdpCouponPromotionVH;

import kotlin.Unit;

public final class CouponDetailAction implements TriFunction {
    public final Integer index;
    public final CouponItem couponItem;
    public final PdpCouponPromotionVH promotionHolder;
    public final View view;

    public CouponDetailAction(CouponItem couponItem, PdpCouponPromotionVH promotionHolder, View view, Integer index) {
        this.couponItem = couponItem;
        this.promotionHolder = promotionHolder;
        this.view = view;
        this.index = index;
    }

    @Override
    public final Object invoke(Object visibleArea, Object key, Object params) {
        // The first argument is cast to the anchor view and the second to the popup key; the third
        // argument is not read.
        View anchor = (View) visibleArea;
        String popupKey = (String) key;
        Integer num = this.couponItem.type;
        // Type 5 opens the rewards program popup, type 6 the coupon popup.
        if (num != null) {
            if (num.intValue() == 5) {
                PopupHost popupHost = this.promotionHolder.getPdpViewModel().popupViewModel.getPopupHost(PopUpType.REWARDS_PROGRAM);
                // When no host is registered for REWARDS_PROGRAM, nothing opens, but the click is
                // still reported below.
                if (popupHost != null) {
                    popupHost.showScenePopup(this.promotionHolder.getPdpViewModel(), NextRequestScene.REWARDS_PROGRAM_LYNX_SCENE, "c5815.d14808", null);
                }
            } else if (num.intValue() == 6) {
                // Only this branch exits early: a type-6 coupon without a key opens nothing and
                // skips the click report, while a null or other type still reaches it.
                if (popupKey == null) {
                    return Unit.INSTANCE;
                }
                this.promotionHolder.getPdpViewModel().couponPopup.showCouponPopup(anchor, true, popupKey);
            }
        }
        PdpCouponPromotionVH.bindItemClick(this.view, this.couponItem, this.index, "see_detail");
        return Unit.INSTANCE;
    }
}
