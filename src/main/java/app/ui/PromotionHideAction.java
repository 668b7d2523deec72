/*
 * Callback that refreshes the order bill with a promotion-end change unless the promotion banner
 * is already gone; it always returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ChangeInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PromotionHideAction implements Function0 {
    public final PromotionBannerView bannerView;
    public final OrderSubmitAssemViewModel viewModel;

    public PromotionHideAction(PromotionBannerView promotionBannerView, OrderSubmitAssemViewModel orderSubmitAssemViewModel) {
        this.bannerView = promotionBannerView;
        this.viewModel = orderSubmitAssemViewModel;
    }

    @Override
    public final Object invoke() {
        // 8 is View.GONE, so both visible and invisible banners trigger the refresh.
        if (this.bannerView.getVisibility() != 8) {
            // The ChangeInfo carries PROMOTION_ACTIVITY_END, the same change the countdown timer
            // sends when a promotion expires.
            OrderSubmitAssemViewModel.refreshBillInfo(this.viewModel, false, false, null, false, false, false, null, null, null, false, null, null, new ChangeInfo(ChangeType.PROMOTION_ACTIVITY_END.getValue(), null, null, null), null, null, null, null, null, null, null, 4186111);
        }
        return Unit.INSTANCE;
    }
}
