/*
 * Reports the end of a verification session once, as rd_pipo_veri_center_finish. invoke goes ahead
 * only when the tracker has a positive lastEventTime and its finished flag can be flipped from
 * false to true. It starts from a copy of the caller's extra params, adds start and finish
 * timestamps, and layers the tracker's common pairs and tracking params on top. It then adds error
 * details, payment and verify method and the rooted flag. A last arg1 value records whether the
 * minimal layout applied, judged from the minimal-layout settings and the request's UI config.
 */
package app.ui;

import com.bytedance.pipo.verify.base.model.VerifyDetail;
import com.bytedance.pipo.verify.base.model.VerifyInfo;
import com.ss.android.ugc.aweme.verify.ab.PipoVcAndroidMinimalLayoutConfigSettings;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FinishEventTask extends LambdaBase implements Function0 {

    public final PipoVerifySession tracker;
    /**
     * May be null; when present it is copied into a new map, so the puts below leave the caller's
     * map unchanged.
     */
    public final Map<String, String> extraParams;
    public final String finishType;
    public final String errCode;
    public final String errMsg;
    public final PipoVerifyRequest request;

    public FinishEventTask(PipoVerifySession tracker, Map<String, String> extraParams, String finishType, String errCode, String errMsg, PipoVerifyRequest request) {
        super(0);
        this.tracker = tracker;
        this.extraParams = extraParams;
        this.finishType = finishType;
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.request = request;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Reports the finish event only once per session
        if (tracker.lastEventTime > 0 && tracker.finished.compareAndSet(false, true)) {
            Map<String, String> map = extraParams;
            LinkedHashMap eventParams = map != null ? new LinkedHashMap(map) : new LinkedHashMap();
            // Later puts overwrite earlier ones, so a common pair or tracking param with the same
            // key replaces these timestamps or any extra param.
            eventParams.put("start_timestamp", String.valueOf(tracker.lastEventTime));
            eventParams.put("finish_timestamp", String.valueOf(System.currentTimeMillis()));
            Iterator it = ((ArrayList) tracker.getCommonPairs()).iterator();
            while (it.hasNext()) {
                Pair pair = (Pair) it.next();
                eventParams.put(pair.getFirst(), pair.getSecond());
            }
            Iterator it2 = tracker.getTrackingParams().entrySet().iterator();
            while (it2.hasNext()) {
                Map.Entry entry = (Map.Entry) it2.next();
                eventParams.put(entry.getKey(), entry.getValue());
            }
            eventParams.put("finish_type", finishType);
            String code = errCode;
            if (code != null) {
                eventParams.put("err_code", code);
            }
            String message = errMsg;
            if (message != null) {
                eventParams.put("err_msg", message);
            }
            // capability is always empty here, while the init event sends hybrid or native.
            eventParams.put("capability", "");
            VerifySession verifySession = tracker.session;
            String paymentMethod;
            if (verifySession == null) {
                paymentMethod = "";
            } else {
                VerifyInfo verifyInfo = verifySession.getVerifyInfo();
                VerifyDetail verifyDetail = verifyInfo != null ? verifyInfo.verifyDetail : null;
                paymentMethod = verifyDetail != null ? verifyDetail.paymentMethod : null;
                if (paymentMethod == null) {
                    paymentMethod = "";
                }
            }
            eventParams.put("payment_method", paymentMethod);
            VerifySession verifySession2 = tracker.session;
            String verifyMethod;
            if (verifySession2 == null) {
                verifyMethod = "";
            } else {
                VerifyDetail verifyDetail2 = verifySession2.getVerifyDetail();
                verifyMethod = verifyDetail2 != null ? verifyDetail2.verifyMethod : null;
                if (verifyMethod == null) {
                    verifyMethod = "";
                }
            }
            eventParams.put("verify_method", verifyMethod);
            eventParams.put("jailbroken_or_rooted", PipoVerifySession.isJailbrokenOrRooted());
            // An empty payment_method sets arg1 to ""; a non-empty one sets arg1 only in minimal
            // layout mode, and otherwise arg1 keeps any value an earlier source put there or stays
            // absent.
            if (StringParser.isNotEmpty((String) eventParams.get("payment_method"))) {
                LayoutMode3 layoutMode = request.uiConfig.layoutMode;
                if (layoutMode == LayoutMode3.MINIMAL) {
                    PipoVcAndroidMinimalLayoutConfigSettings.PipoVcAndroidMinimalLayoutConfigModel config = PipoVcAndroidMinimalLayoutConfigSettings.getConfig();
                    // verify_type is not set by this method, so it comes only from extra params,
                    // common pairs or tracking params.
                    String verifyType = (String) eventParams.get("verify_type");
                    // Active needs config pairs to exist and a height ratio for this verify type;
                    // for example, an absent verify_type gives layout_minimal_inactive.
                    if (config.pairs == null || verifyType == null || !config.hasHeightRatio(verifyType)) {
                        eventParams.put("arg1", "layout_minimal_inactive");
                    } else {
                        eventParams.put("arg1", "layout_minimal_active");
                    }
                }
            } else {
                eventParams.put("arg1", "");
            }
            VerifyEventTracker2 verifyEventTracker2 = VerifyCallbacks.eventTracker;
            if (verifyEventTracker2 != null) {
                verifyEventTracker2.onEventV3("rd_pipo_veri_center_finish", eventParams);
            }
        }
        return Unit.INSTANCE;
    }
}
