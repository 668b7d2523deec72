/*
 * Coroutine body that ends risk-info setup in CardMaskConfig. It stores a new, empty JSONObject as
 * the shared riskInfo and then clears the initializing flag. The body captures no state, so invoke
 * builds a new instance directly instead of going through create.
 */
package app.ui;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentSdkProcess$initRiskInfo$1", f = "PaymentSdkProcess.kt", l = {}, m = "invokeSuspend")
public final class RiskInfoContinuation extends SuspendLambda implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        // No fields need copying, so the scope argument is ignored and a fresh instance runs at
        // once.
        return new RiskInfoContinuation((Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    public RiskInfoContinuation(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RiskInfoContinuation(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PaymentSdkProcess@9b34.initRiskInfo$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultControl.throwOnFailure(obj);
        CardMaskConfig cardMaskConfig = CardMaskConfig.INSTANCE;
        JSONObject jsonObject = new JSONObject();
        cardMaskConfig.getClass();
        // The JSONObject is built empty, so riskInfo holds no keys after this.
        CardMaskConfig.riskInfo = jsonObject;
        // Reset only after riskInfo is assigned, so a reader that sees initializing false also
        // finds the new object.
        CardMaskConfig.initializing.set(false);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("PaymentSdkProcess@9b34.initRiskInfo$1");
        return unit;
    }
}
