/*
 * Fills an event parameter set for pressing the use button on a coupon in the video multi-anchor
 * area. It writes the same fixed video-page values and coupon id and type fields as the show
 * event, plus a fixed button name and type. Caller extras come next, then caller trackParams, then
 * the voucher's standard tracking map. On a shared key the standard map therefore overrides
 * trackParams, which overrides the extras. Unlike the show event it adds no click area,
 * availability flag or campaign parameters.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.model.BcmStandardTrack;
import com.ss.android.ugc.aweme.ecommerce.model.PanelVoucherInfo;

import java.util.HashMap;
import java.util.Map;

import X._0mlQ;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CouponUseParams extends _0mlQ implements Function1<EventParams5, Unit> {

    public final String enterFrom;
    public final String entranceForm;
    public final long couponId;
    public final PanelVoucherInfo voucherInfo;
    public final HashMap<String, Object> extraParams;
    public final Map<String, String> trackParams;

    public CouponUseParams(String enterFrom, String entranceForm, long couponId,
                           PanelVoucherInfo voucherInfo,
                           HashMap<String, Object> extraParams,
                           Map<String, String> trackParams) {
        super(1);
        this.enterFrom = enterFrom;
        this.entranceForm = entranceForm;
        this.couponId = couponId;
        this.voucherInfo = voucherInfo;
        this.extraParams = extraParams;
        this.trackParams = trackParams;
    }

    @Override
    public Unit invoke(EventParams5 params) {
        // 视频页标准参数
        params.put("EVENT_ORIGIN_FEATURE", "TEMAI");
        // A null enterFrom is written as an empty string and a null entranceForm as
        // video_multi_anchor.
        params.put("enter_from", enterFrom != null ? enterFrom : "");
        params.put("source_page_type", "video");
        params.put("entrance_form", entranceForm != null ? entranceForm : "video_multi_anchor");
        params.put("page_name", "video");
        params.put("previous_page", "video");

        // 业务参数
        params.put("coupon_zone", "video_multi_anchor_top");
        params.put("coupon_id", couponId);

        // Stays empty when the voucher or its type id is null.
        String typeId = "";
        if (voucherInfo != null) {
            typeId = voucherInfo.voucherTypeId;
            if (typeId == null) {
                typeId = "";
            }
        }
        params.put("coupon_type_id", typeId);
        params.put("button_name", "use");
        params.put("button_type", "use_coupon");

        // 额外参数
        if (extraParams != null) {
            for (Map.Entry<String, Object> entry : extraParams.entrySet()) {
                params.put(entry.getKey(), entry.getValue());
            }
        }

        // 扁平 trackParams
        params.putAll(trackParams);

        // 埋点参数（优先 BCM 标准，扁平回退）
        if (voucherInfo != null) {
            // Written last so its keys replace any same-named trackParams entries; skipped when
            // the voucher, its track object or its map is null.
            BcmStandardTrack bcmTrack = voucherInfo.bcmStandardTrack;
            if (bcmTrack != null) {
                Map<String, String> ecommerceTrack = bcmTrack.getTrackParam();
                if (ecommerceTrack != null) {
                    params.putAll(ecommerceTrack);
                }
            }
        }

        return Unit.INSTANCE;
    }
}
