/*
 * Handles a throttled click on a platform coupon. It appends a tracking token to the coupon
 * module's vapSchema and, when the result is usable, opens it through SchemaRouter. It then
 * records a click event on the event view, with params parsed from the extraInfo JSON of the
 * cell's item. The event is bound whether or not a route was opened.
 */
package app.ui;

import android.view.View;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.discount.PlatformDiscountsCell;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.PromotionCouponModule;
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel;

import java.util.HashMap;

import kotlin.text.a0;

public final class CouponClick extends ThrottledClickListener7 {
    public final PlatformDiscountsCell cell;
    public final PromotionCouponModule couponModule;
    public final View anchorView;
    public final TuxTextView eventView;

    public CouponClick(final PlatformDiscountsCell cell,
                       final PromotionCouponModule couponModule,
                       final View anchorView,
                       final TuxTextView eventView) {
        this.cell = cell;
        this.couponModule = couponModule;
        this.anchorView = anchorView;
        this.eventView = eventView;
        super(700L);
    }

    @Override
    public void onThrottledClick(final View view) {
        if (view != null) {
            OrderSubmitAssemViewModel serviceProvider = cell.getViewModel31();
            BtmPageTracker bcmTracker = serviceProvider.bcmTracker;
            String vapSchema = couponModule.vapSchema;

            {
                // vapSchema may be null going in. The result of appendTokenToUrl replaces it and
                // is checked for null below.
                vapSchema = bcmTracker.appendTokenToUrl("c1196.d19683_w10345", vapSchema, null);
            }

            // Routing needs a non-null schema for which a0.LJJJ returns false. Otherwise nothing
            // is opened.
            if (vapSchema != null && !a0.LJJJ(vapSchema)) {
                SchemaRouter.route(
                    this.anchorView.getContext(),
                    vapSchema,
                    MapUtilsKt.emptyMap(),
                    false).open();
            }

            {
                // The cell's item must be a PromotionInfo4, or this cast throws
                // ClassCastException.
                PromotionInfo4 redraw3 = (PromotionInfo4) cell.getItem();
                // params stays null when the cell has no item or the item has no extraInfo.
                HashMap<String, Object> params = null;
                if (redraw3 != null) {
                    String extraInfo  = redraw3.extraInfo;
                    if (extraInfo != null) {
                        params = JsonMapUtils6.parseMap(extraInfo);
                    }
                }

                ViewEventBinder3.bindEvent(
                    this.eventView, new ActionParams2(), new OspLambda(
                        this.cell,
                        params,
                        74)
                );

            }

        }
    }
}
