/*
 * Fills an event parameter set for a coupon shown in the video multi-anchor area. It combines
 * fixed video-page values, coupon fields, caller extras, the voucher's standard tracking map,
 * campaign parameters and caller tracking parameters. The groups are written in that order with
 * put and putAll, so a later group overrides an earlier one on the same key and trackParams wins.
 * Null enterFrom, entranceForm and voucher type id are written as an empty string or a default
 * form instead of null.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.model.BcmStandardTrack;
import com.ss.android.ugc.aweme.ecommerce.model.PanelVoucherInfo;

import java.util.HashMap;
import java.util.Map;

import X._0mlQ;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CouponShowParams extends _0mlQ implements Function1<EventParams5, Unit> {

    public final String enterFrom;
    public final String entranceForm;
    public final long couponId;
    public final PanelVoucherInfo voucherInfo;
    public final String clickArea;
    public final HashMap<String, Object> extraParams;
    public final String campaignId;
    public final Map<String, String> trackParams;

    public CouponShowParams(String enterFrom, String entranceForm, long couponId,
                            PanelVoucherInfo voucherInfo, String clickArea,
                            HashMap<String, Object> extraParams, String campaignId,
                            Map<String, String> trackParams) {
        super(1);
        this.enterFrom = enterFrom;
        this.entranceForm = entranceForm;
        this.couponId = couponId;
        this.voucherInfo = voucherInfo;
        this.clickArea = clickArea;
        this.extraParams = extraParams;
        this.campaignId = campaignId;
        this.trackParams = trackParams;
    }

    @Override
    public Unit invoke(EventParams5 params) {
        // 视频页标准参数
        params.put("EVENT_ORIGIN_FEATURE", "TEMAI");
        params.put("enter_from", enterFrom != null ? enterFrom : "");
        params.put("source_page_type", "video");
        // A null entrance form falls back to video_multi_anchor.
        params.put("entrance_form", entranceForm != null ? entranceForm : "video_multi_anchor");
        params.put("page_name", "video");
        params.put("previous_page", "video");

        // 业务参数
        params.put("coupon_zone", "video_multi_anchor_top");
        params.put("coupon_id", couponId);

        // coupon_type_id is empty when there is no voucher or the voucher has no type id.
        String typeId = "";
        if (voucherInfo != null) {
            typeId = voucherInfo.voucherTypeId;
            if (typeId == null) {
                typeId = "";
            }
        }
        params.put("coupon_type_id", typeId);
        params.put("click_area", clickArea);

        long voucherId = VoucherUtils.INSTANCE.parseVoucherId(voucherInfo);
        // Availability is coded as 2 when the parsed voucher id is positive and 1 otherwise; an id
        // of 123 gives 2, an id of 0 gives 1.
        params.put("is_coupon_available", voucherId > 0 ? 2 : 1);

        // 额外参数
        if (extraParams != null) {
            for (Map.Entry<String, Object> entry : extraParams.entrySet()) {
                params.put(entry.getKey(), entry.getValue());
            }
        }

        // BCM 标准埋点参数
        if (voucherInfo != null) {
            // Skipped when the voucher, its standard-track object or its track map is null.
            BcmStandardTrack bcmTrack = voucherInfo.bcmStandardTrack;
            if (bcmTrack != null) {
                Map<String, String> ecommerceTrack = bcmTrack.getTrackParam();
                if (ecommerceTrack != null) {
                    params.putAll(ecommerceTrack);
                }
            }
        }

        // Campaign 参数
        Map<String, String> campaignParams = EcCampaignHelper.INSTANCE.buildCampaignParams(campaignId);
        // Campaign parameters can override the extras and standard-track keys written above, and
        // are themselves overridden by trackParams next.
        params.putAll(campaignParams);

        // 扁平 trackParams
        params.putAll(trackParams);

        return Unit.INSTANCE;
    }
}
