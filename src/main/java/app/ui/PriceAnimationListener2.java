/*
 * Animator listener for the bottom widget. It writes the captured price text into the total_price
 * view when the animation starts, and shows the promotion tooltip when the animation ends. Repeat
 * events do nothing.
 */
package app.ui;

import android.animation.Animator;
import android.view.View;
import android.widget.TextView;

import com.ss.android.ugc.aweme.ecommerce.base.osp.bottom.OrderSubmitBottomAssemWidget;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.PlatformPromotion;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.PlatformPromotionNotice;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class PriceAnimationListener2 implements Animator.AnimatorListener {
    public final OrderSubmitBottomAssemWidget widget;
    public final View view;
    public final String priceText;

    public PriceAnimationListener2(OrderSubmitBottomAssemWidget orderSubmitBottomAssemWidget, View view, String priceText) {
        this.widget = orderSubmitBottomAssemWidget;
        this.view = view;
        this.priceText = priceText;
    }

    /**
     * Nothing is needed here, because Android calls onAnimationEnd after onAnimationCancel, so a
     * cancelled animation still shows the tooltip.
     */
    @Override
    public void onAnimationCancel(Animator animator) {
    }

    /**
     * Bill info is read when the animation ends, not when the listener is built, so any bill
     * update made during the animation is used.
     */
    @Override
    public void onAnimationEnd(Animator animator) {
        PlatformPromotion platformPromotion;
        OrderSubmitBottomAssemWidget orderSubmitBottomAssemWidget = this.widget;
        List<PlatformPromotionNotice> list = null;
        BillInfoData billInfoData = orderSubmitBottomAssemWidget.getOrderSubmitVM().billInfo;
        // If the bill info or its platformPromotion is null, the tooltip is called with null.
        // Otherwise it receives the promotion notice list.
        if (!(billInfoData == null || (platformPromotion = billInfoData.platformPromotion) == null)) {
            list = platformPromotion.promotionNoticeList;
        }
        orderSubmitBottomAssemWidget.showPromotionTooltip(list);
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    /**
     * Requires view to contain a TextView with id total_price. The new price appears as soon as
     * the animation begins.
     */
    @Override
    public void onAnimationStart(Animator animator) {
        ((TextView) this.view.findViewById(R.id.total_price)).setText(this.priceText);
    }
}
