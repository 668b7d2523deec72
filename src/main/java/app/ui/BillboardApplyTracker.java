/*
 * Times one template apply attempt and reports its outcome as an analytics event. The constructor
 * stamps the start time. reportSuccess or reportFail then pass the elapsed milliseconds to report.
 * report builds the common parameter map from the root data, adds the step, the source and the
 * optional duration and error text, and sends it under one fixed event name. If the root data is
 * null, nothing is sent.
 */
package app.ui;

import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.RootData;

import java.util.Map;

public final class BillboardApplyTracker {
    public final RootData rootData;
    public final String operatedFrom;
    public final long startTime;

    public final void reportSuccess() {
        report(System.currentTimeMillis() - this.startTime, "apply_success", null);
    }

    public final void reportFail(String str) {
        report(System.currentTimeMillis() - this.startTime, "apply_fail", str);
    }

    public final void report(long j, String str, String str2) {
        RootData rootData = this.rootData;
        if (rootData == null) {
            return;
        }
        String str3 = rootData.roomId;
        String str4 = rootData.authorId;
        boolean isNewUser = rootData.isNewUser;
        Map params = EventParamsBuilder8.build(str3, str4, rootData.getEnterFrom(), isNewUser, "notice_board_template", null);
        params.put("step", str);
        String str5 = this.operatedFrom;
        // A null source is sent as an empty string, so the operated_from key is always present.
        if (str5 == null) {
            str5 = "";
        }
        params.put("operated_from", str5);
        // The duration is added only when positive. A report made in the same millisecond as
        // construction gives 0, so the key is left out.
        if (j > 0) {
            params.put("apply_duration", Long.valueOf(j));
        }
        if (StringParser.isNotEmpty(str2)) {
            params.put("error_info", str2);
        }
        JsonEventParams.sendEvent("rd_ttec_apply_top_atmosphere", params);
    }

    public BillboardApplyTracker(RootData rootData, String str) {
        this.rootData = rootData;
        this.operatedFrom = str;
        this.startTime = System.currentTimeMillis();
    }
}
