/*
 * Reports the start of a verification session once, as rd_pipo_veri_center_init, when it is
 * invoked as a no-argument function. invoke needs a positive initStartTime on the tracker and
 * flips the tracker's started flag, so later calls send nothing. It records the start and end init
 * timestamps and layers the common pairs and tracking params. It then adds the outcome, the error
 * details, whether the hybrid path was used, the payment and verify method and the rooted flag.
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

public final class InitEventTask extends LambdaBase implements Function0 {

    public final PipoVerifySession tracker;
    /**
     * Sent as "1" or "0" instead of a boolean.
     */
    public final boolean success;
    public final String errCode;
    public final String errMsg;
    /**
     * Sets capability to hybrid when true and to native otherwise.
     */
    public final boolean hybrid;

    public InitEventTask(PipoVerifySession tracker, boolean success, String errCode, String errMsg, boolean hybrid) {
        super(0);
        this.tracker = tracker;
        this.success = success;
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.hybrid = hybrid;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Reports the init event only once per session
        if (tracker.initStartTime > 0 && tracker.started.compareAndSet(false, true)) {
            Map eventParams = new LinkedHashMap();
            eventParams.put("start_init_timestamp", String.valueOf(tracker.initStartTime));
            // The end time is taken when the event is built, so the span between the two
            // timestamps covers init plus any delay before invoke runs.
            eventParams.put("end_init_timestamp", String.valueOf(System.currentTimeMillis()));
            Iterator it = ((ArrayList) tracker.getCommonPairs()).iterator();
            while (it.hasNext()) {
                Pair pair = (Pair) it.next();
                eventParams.put(pair.getFirst(), pair.getSecond());
            }
            // Tracking params come after the common pairs and before the fixed keys, so keys like
            // success override both, while common pairs can override the timestamps.
            Iterator it2 = tracker.getTrackingParams().entrySet().iterator();
            while (it2.hasNext()) {
                Map.Entry entry = (Map.Entry) it2.next();
                eventParams.put(entry.getKey(), entry.getValue());
            }
            eventParams.put("success", success ? "1" : "0");
            String code = errCode;
            if (code != null) {
                eventParams.put("err_code", code);
            }
            String message = errMsg;
            if (message != null) {
                eventParams.put("err_msg", message);
            }
            eventParams.put("capability", hybrid ? "hybrid" : "native");
            // An empty string keeps verify_method present when the session or its detail has no
            // method.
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
            // With no registered tracker the event is built but not sent, and the started flag
            // stays set.
            VerifyEventTracker2 verifyEventTracker2 = VerifyCallbacks.eventTracker;
            if (verifyEventTracker2 != null) {
                verifyEventTracker2.onEventV3("rd_pipo_veri_center_init", eventParams);
            }
        }
        return Unit.INSTANCE;
    }
}
