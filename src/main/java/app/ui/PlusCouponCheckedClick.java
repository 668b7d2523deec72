/*
 * Handles a throttled click on the plus coupon checkbox. First it restyles the cell, based on the
 * checkbox state and on whether the banner text is null or a0.LJJJ holds for it. Next it logs a
 * plus_coupon_package open_card event whose params merge the view model's track params with the
 * extraInfo JSON of the cell's item. Finally it asks the view model to apply a PLUS_VOUCHER_CENTER
 * voucher change, with USER_SELECTED when the box is checked and INVERTED_SELECTED otherwise.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.ecommerce.base.osp.module.discount.PlatformDiscountsCell;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ChangeInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.PromotionCouponModule;
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel;

import java.util.HashMap;

import kotlin.text.a0;

public final class PlusCouponCheckedClick extends ThrottledClickListener7 {
    public final CouponCheckBox checkBox;
    public final PlatformDiscountsCell cell;
    public final PromotionCouponModule couponModule;

    public PlusCouponCheckedClick(final PlatformDiscountsCell cell,
                                  final CouponCheckBox checkBox,
                                  final PromotionCouponModule couponModule) {
        this.cell = cell;
        this.checkBox = checkBox;
        this.couponModule = couponModule;
        super(700L);
    }

    @Override
    public void onThrottledClick(final View view) {
        if (view != null) {
            boolean checked = this.checkBox.isChecked();
            String bannerText = this.couponModule.bannerText;
            // The second argument is true when bannerText is null or a0.LJJJ returns true for it.
            this.cell.applyCouponBackground(checked, bannerText == null || a0.LJJJ(bannerText));

            EventTracker25 tracker = EventTracker25.INSTANCE;
            HashMap trackMap = cell.getViewModel31().buildTrackParams(false);
            PromotionInfo4 redraw3 = (PromotionInfo4) cell.getItem();
            if (redraw3 != null) {
                String extraParamsJson = redraw3.extraInfo;
                if (extraParamsJson != null) {
                    HashMap<String, Object> parsed = JsonMapUtils6.parseMap(extraParamsJson);
                    if (parsed != null) {
                        // Parsed keys overwrite keys of the same name from buildTrackParams. For
                        // example, if both set the same key, the value from extraInfo wins.
                        trackMap.putAll(parsed);
                    }
                }
            }

            // Logged before the voucher change is applied. Without an item or extraInfo, only the
            // view model's params are sent.
            EventTracker25.trackEvent(
                tracker,
                "plus_coupon_package",
                trackMap,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                "open_card",
                null,
                cell.getViewModel31().bcmTracker.getParamValue("c1196.d19683_w10405"),
                null,
                180220);


            // The checkbox is read again here, so the selection sent matches its state at this
            // point: checked gives USER_SELECTED, unchecked gives INVERTED_SELECTED.
            OrderSubmitAssemViewModel.applyVoucherChange(
                cell.getViewModel31(),
                false,
                false,
                null,
                false,
                false,
                false,
                null,
                null,
                null,
                false,
                null,
                null,
                new ChangeInfo(ChangeType.PLUS_VOUCHER_CENTER.getValue(), null, null, null),
                null,
                null,
                null,
                null,
                null,
                (this.checkBox.isChecked() ? SelectionState.USER_SELECTED : SelectionState.INVERTED_SELECTED).getValue(),
                null,
                3661823
            );
        }
    }

}
