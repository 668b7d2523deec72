/*
 * Handles a throttled click on the discount reminder banner. It logs a discount_reminder event
 * with click_area set to reminder and stores the discount id as the voucher state's user
 * selection. It then navigates to the discount's tracking id with a token appended, passing
 * entrance_info from the view model's track params when that value is a string.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel;

import java.util.HashMap;

public final class DiscountReminderClick extends ThrottledClickListener7 {
    public final OrderSubmitAssemViewModel viewModel;
    public final PromotionInfo4 discountItem;
    public final PromotionBannerView2 bannerView;

    public DiscountReminderClick(final PromotionBannerView2 bannerView,
                                 final PromotionInfo4 discountItem,
                                 final OrderSubmitAssemViewModel viewModel) {
        super(700L);
        this.viewModel = viewModel;
        this.discountItem = discountItem;
        this.bannerView = bannerView;
    }

    @Override
    public void onThrottledClick(final View view) {

        // discountItem may be null here. Every use below checks it, so a null item gives a null
        // selection and a null id for navigation.
        final PromotionInfo4 item = this.discountItem;
        if (view != null) {
            EventTracker25 tracker = EventTracker25.INSTANCE;
            HashMap<String, Object> params = viewModel.buildTrackParams(false);

            params.put("click_area", "reminder");
            EventTracker25.trackEvent(tracker, "discount_reminder", params, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, 262140);

            viewModel.voucherState.userSelectionText = item != null ? item.discountId : null;
            String url = viewModel.bcmTracker.appendTokenToUrl("c1196.d1198", item != null ? item.trackingId : null, null);
            DispatchConfig2 dispatcher = DispatchConfigProvider.INSTANCE;
            Context context = this.bannerView.getContext();
            // A null URL is sent as an empty string instead of skipping navigation.
            if (url == null) {
                url = "";
            }
            HashMap<String, Object> trackParams = viewModel.trackParams;
            // entrance_info is passed only if it is a String. Any other value, or missing track
            // params, gives null.
            Object entranceInfo = trackParams != null ? trackParams.get("entrance_info") : null;
            DispatchConfig2.navigate(
                dispatcher,
                context,
                url,
                item != null ? item.discountId : null,
                3,
                entranceInfo instanceof String ? (String) entranceInfo : null,
                viewModel.trackParams,
                null,
                null,
                1792
            );

        }
    }
}
