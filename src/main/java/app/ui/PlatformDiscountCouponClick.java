/*
 * Handles a throttled click on a platform discount coupon. It records the discount id as the user
 * selection and navigates to the tracking id with a token appended. It then binds a click event on
 * the anchor view through an OspSubmitLambda built from the cell, the discount item and params.
 * Unlike PlatformDiscountClick, it passes 1 instead of 3 to navigate, and it records the event
 * after navigating.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.ecommerce.base.osp.module.discount.PlatformDiscountsCell;

import java.util.HashMap;

public final class PlatformDiscountCouponClick extends ThrottledClickListener7 {
    public final View anchorView;
    public final PlatformDiscountsCell cell;
    public final PromotionInfo4 discountItem;
    public final HashMap params;

    public PlatformDiscountCouponClick(
        PlatformDiscountsCell cell,
        PromotionInfo4 discountItem,
        View anchorView,
        HashMap params) {
        super(700L);
        this.cell = cell;
        this.discountItem = discountItem;
        this.anchorView = anchorView;
        this.params = params;
        return;
    }

    @Override
    public void onThrottledClick(View view)  {
        if (view != null) {
            PlatformDiscountsVoucherState voucherState = cell.getViewModel31().voucherState;
            // The selection is stored before navigation. discountItem must be non-null.
            voucherState.userSelectionText = discountItem.discountId;
            String token = cell.getViewModel31().bcmTracker.appendTokenToUrl("c1196.d26958", discountItem.trackingId, (String)null);
            DispatchConfig2 dispatcher = DispatchConfigProvider.INSTANCE;
            Context context = anchorView.getContext();
            // A null result is navigated as an empty string.
            if (token == null) {
                token = "";
            }
            HashMap<String, Object> trackParams = cell.getViewModel31().trackParams;
            // entrance_info is forwarded only when it is a String.
            Object entranceInfo = trackParams != null ? trackParams.get("entrance_info") : null;

            DispatchConfig2.navigate(
                    dispatcher,
                    context,
                    token,
                    discountItem.discountId,
                    1,
                    entranceInfo instanceof String ? (String) entranceInfo : null,
                    cell.getViewModel31().trackParams,
                    null,
                    null,
                    1792
            );

            ViewEventBinder3.bindEvent(
                    anchorView,
                    new ActionParams2(),
                    new OspSubmitLambda(
                        cell,
                        this.discountItem,
                        this.params,
                        13)
            );
            return;
        }
    }
}
