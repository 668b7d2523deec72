/*
 * Runs when a promotion controller's visibility changes, and recomputes how many benefit lines the
 * horizontal pop card shows. The budget is one line when a visible after-coupon price exists and
 * two otherwise, minus one when the hidden-state controller is visible. Promotion, second
 * promotion and then selling points fill the budget in that order, and updateBenefitLayout applies
 * the result.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.popcard.vo.UsPopupCardVO;

public final class LayoutRecheckAction implements DismissCallback8 {
    public final HorizontalPopCardView popCardView;
    public final UsPopupCardVO vo;

    public LayoutRecheckAction(HorizontalPopCardView popCardView, UsPopupCardVO vo) {
        this.popCardView = popCardView;
        this.vo = vo;
    }

    @Override // app.ui.DismissCallback8
    public final void onDismiss() {
        HorizontalPopCardView hpc = this.popCardView;
        UsPopupCardVO vo = this.vo;
        PaymentLogger2.LOGGER.getClass();
        PaymentLogger2.log("recheckPromotionLayout, because promotionViewController change visible");
        boolean hasCouponPrice = HorizontalPopCardView.hasVisibleAfterCouponPrice(vo);
        int visibleSize = hasCouponPrice ? 1 : 2;
        if (hpc.hiddenStateController.isVisible()) {
            visibleSize--;
        }
        // The count restarts from zero on each recheck, so repeated dismissals do not accumulate.
        hpc.benefitShowLines = 0;
        // For example, with no coupon price and the hidden state not visible, the budget is 2:
        // both promotions visible use it up, and selling points are hidden.
        if (visibleSize > 0) {
            if (hpc.promotionController.isVisible()) {
                hpc.benefitShowLines++;
            }
            if (hpc.benefitShowLines < visibleSize && hpc.secondPromotionController.isVisible()) {
                hpc.benefitShowLines++;
            }
            if (hpc.benefitShowLines < visibleSize) {
                UsPopupCardVO cardVo = hpc.cardVo;
                // With a card VO, selling points are re-bound and count only if binding succeeds;
                // without one, the current visibility decides.
                if (cardVo != null ? hpc.bindSellingPoints(cardVo) : hpc.sellingPointController.isVisible()) {
                    hpc.benefitShowLines++;
                } else {
                    hpc.sellingPointController.setVisible(false);
                }
            } else {
                hpc.sellingPointController.setVisible(false);
            }
        } else {
            // With no budget left, everything is hidden, and both promotion controllers are
            // destroyed as well.
            hpc.sellingPointController.setVisible(false);
            hpc.promotionController.destroy();
            hpc.promotionController.setVisible(false);
            hpc.secondPromotionController.destroy();
            hpc.secondPromotionController.setVisible(false);
        }
        hpc.updateBenefitLayout(vo);
    }
}
