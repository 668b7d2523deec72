/*
 * Coroutine body that logs the rd_pipo_appeal_click_debug analytics event when a payment appeal is
 * clicked. It captures the payment method, the appeal link and the page name. When it runs, it
 * reads the last appeal response and the API duration from static fields of PaymentAppealHelper.
 * create builds a fresh copy for each launch; invoke creates one and runs its body at once. The
 * body always returns Unit and has no suspension points.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.AppealStatus;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.util.PaymentAppealHelper;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.BaseContinuation;

@SuspendDebugInfo(c = "com.ss.android.ugc.aweme.ecommerce.base.osp.payment.util.PaymentAppealHelper$handleAppealClick$1$1", f = "PaymentAppealHelper.kt", l = {}, m = "invokeSuspend")
public final class AppealClickContinuation extends SuspendLambdaBase implements Function2 {

    // Payment method whose id and appeal status go into the event.
    public final PaymentMethod method;

    public final String appealLink;

    public final String pageName;

    public AppealClickContinuation(PaymentMethod method, String appealLink, String pageName, CoroutineContinuation<? super AppealClickContinuation> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.method = method;
        this.appealLink = appealLink;
        this.pageName = pageName;
    }

    // Builds a new instance with the same captured fields and the given continuation; obj is
    // ignored.
    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new AppealClickContinuation(
                this.method,
                this.appealLink,
                this.pageName,
                (CoroutineContinuation) continuation
        );
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Creates a fresh continuation on each call and runs its body with Unit as the resume
        // value.
        return ((BaseContinuation) (Object) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PaymentAppealHelper@457b.handleAppealClick$1$1");
        SuspendMarkers.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        String id = this.method.id;
        AppealStatus appealStatus = this.method.appealStatus;
        // A method with no appeal status yields null here, which the event then records as an
        // empty string.
        String statusName = appealStatus != null ? appealStatus.name() : null;
        String appealLink = this.appealLink;
        // These are static helper fields, so their values are whatever PaymentAppealHelper holds
        // at this moment; a null response gives an empty error_code.
        PaymentAppealHelper.AppealResponse appealResponse = PaymentAppealHelper.appealResponse;
        String resultCode = appealResponse != null ? appealResponse.resultCode : null;
        long apiDuration = PaymentAppealHelper.apiDuration;
        String pageName = this.pageName;
        // Every value is a non-null string: nulls become empty, a duration such as 350 becomes
        // "350", scenario is fixed at "1", and both pay error fields are always empty.
        EventLogger.logEvent(
                "rd_pipo_appeal_click_debug",
                MapUtilsKt.mapOfPairs(
                        new Pair<>("EVENT_ORIGIN_FEATURE", "TEMAI"),
                        new Pair<>("payment_method_id", id == null ? "" : id),
                        new Pair<>("appeal_status", statusName == null ? "" : statusName),
                        new Pair<>("appeal_link", appealLink == null ? "" : appealLink),
                        new Pair<>("error_code", resultCode == null ? "" : resultCode),
                        new Pair<>("api_duration", String.valueOf(apiDuration)),
                        new Pair<>("scenario", "1"),
                        new Pair<>("page_name", pageName == null ? "" : pageName),
                        new Pair<>("pay_error_code", ""),
                        new Pair<>("pay_error_message", "")
                )
        );
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("PaymentAppealHelper@457b.handleAppealClick$1$1");
        return unit;
    }
}
