/*
 * Handles a throttled click on a US platform discount. It stores the discount id as the voucher
 * state's user selection, then navigates to the tracking id with a token appended. The navigate
 * call receives 3, the entrance_info value when it is a String, and the view model's track params.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.discount.USPlatformDiscountsCell;

import java.util.HashMap;

public final class PlatformDiscountClick extends ThrottledClickListener7 {
    public final USPlatformDiscountsCell cell;
    public final PromotionInfo4 discountItem;
    public final View anchorView;

    public PlatformDiscountClick(final USPlatformDiscountsCell cell,
                                 final PromotionInfo4 discountItem,
                                 final View anchorView) {
        super(700L);
        this.cell = cell;
        this.discountItem = discountItem;
        this.anchorView = anchorView;
    }

    @Override
    public void onThrottledClick(final View view) {
        // discountItem is read without a null check, so it must be non-null.
        if (view != null) {
            final PlatformDiscountsVoucherState voucherState = cell.getViewModel37().voucherState;
            voucherState.userSelectionText = discountItem.discountId;
            String url = cell.getViewModel37().bcmTracker.appendTokenToUrl("c1196.d26958", discountItem.trackingId, null);
            DispatchConfig2 dispatcher = DispatchConfigProvider.INSTANCE;
            Context context = this.anchorView.getContext();
            // A null URL is navigated as an empty string.
            if (url == null) {
                url = "";
            }
            HashMap<String, Object> trackParams = cell.getViewModel37().trackParams;
            // Only a String entrance_info is forwarded. Other values, and a null map, give null.
            Object entranceInfo = trackParams != null ? trackParams.get("entrance_info") : null;

            DispatchConfig2.navigate(
                dispatcher,
                context,
                url,
                discountItem.discountId,
                3,
                entranceInfo instanceof String ? (String) entranceInfo : null,
                cell.getViewModel37().trackParams,
                null,
                null,
                1792
            );
        }
    }
}
