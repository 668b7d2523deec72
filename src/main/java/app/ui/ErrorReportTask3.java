/*
 * Builds and sends one error-report event for a verification session when it is invoked as a
 * no-argument function. invoke first copies the tracker's common pairs and tracking params into an
 * insertion-ordered map. It then adds the request API and each error detail that was non-null at
 * construction, the payment and verify method from the tracker's session, and the rooted flag. The
 * map is passed to VerifyCallbacks.eventTracker under rd_pipo_veri_center_error_report. Unlike the
 * init and finish tasks, no flag guards it, so each invoke sends another event.
 */
package app.ui;

import com.bytedance.pipo.verify.base.model.VerifyDetail;
import com.bytedance.pipo.verify.base.model.VerifyInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ErrorReportTask3 extends LambdaBase implements Function0 {

    public final PipoVerifySession tracker;
    public final String requestApi;
    public final String logId;
    public final String errCode;
    public final String errMsg;
    /**
     * Boxed so a missing duration can be null, and a null duration leaves api_duration out of the
     * event.
     */
    public final Long apiDuration;

    public ErrorReportTask3(PipoVerifySession tracker, String requestApi, String logId, String errCode, String errMsg, Long apiDuration) {
        super(0);
        this.tracker = tracker;
        this.requestApi = requestApi;
        this.logId = logId;
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.apiDuration = apiDuration;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Map eventParams = new LinkedHashMap();
        Iterator it = ((ArrayList) tracker.getCommonPairs()).iterator();
        while (it.hasNext()) {
            Pair pair = (Pair) it.next();
            eventParams.put(pair.getFirst(), pair.getSecond());
        }
        // Tracking params are put after the common pairs, so on a shared key the tracking value
        // wins, and the fixed keys below overwrite both.
        Iterator it2 = tracker.getTrackingParams().entrySet().iterator();
        while (it2.hasNext()) {
            Map.Entry entry = (Map.Entry) it2.next();
            eventParams.put(entry.getKey(), entry.getValue());
        }
        eventParams.put("request_api", requestApi);
        String id = logId;
        if (id != null) {
            eventParams.put("logId", id);
        }
        String code = errCode;
        if (code != null) {
            eventParams.put("err_code", code);
        }
        String message = errMsg;
        if (message != null) {
            eventParams.put("err_msg", message);
        }
        Long duration = apiDuration;
        if (duration != null) {
            // Sent as text, so a duration of 1500L becomes "1500".
            eventParams.put("api_duration", String.valueOf(duration));
        }
        // Starts as an empty string so verify_method is present even when there is no session or
        // no method.
        String verifyMethod = "";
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
        // A null at any step through session, verify info or detail gives an empty payment_method
        // instead of dropping the key.
        eventParams.put("payment_method", paymentMethod);
        VerifySession verifySession2 = tracker.session;
        if (verifySession2 != null) {
            VerifyDetail verifyDetail2 = verifySession2.getVerifyDetail();
            String detailVerifyMethod = verifyDetail2 != null ? verifyDetail2.verifyMethod : null;
            if (detailVerifyMethod != null) {
                verifyMethod = detailVerifyMethod;
            }
        }
        eventParams.put("verify_method", verifyMethod);
        eventParams.put("jailbroken_or_rooted", PipoVerifySession.isJailbrokenOrRooted());
        // Read when the event is sent; with no tracker registered the map is built and then
        // discarded.
        VerifyEventTracker2 verifyEventTracker2 = VerifyCallbacks.eventTracker;
        if (verifyEventTracker2 != null) {
            verifyEventTracker2.onEventV3("rd_pipo_veri_center_error_report", eventParams);
        }
        return Unit.INSTANCE;
    }
}
