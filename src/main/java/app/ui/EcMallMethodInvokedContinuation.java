/*
 * Coroutine body that calls the registered three-argument callback with the bridge context, the
 * parsed JSON params and the event sender, then sends a failure reply if the call failed. create
 * copies the captured values into a fresh instance and records the scope object. invoke chains
 * create with invokeSuspend, so every start runs on its own instance. The body never suspends, and
 * it returns Unit when it completes.
 */
package app.ui;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.mall.mixhome.diversion.jsb.EcMixMallBridgeCenterExtKt$registerMethod$subscriber$1$onMethodInvoked$2", f = "EcMixMallBridgeCenterExt.kt", l = {}, m = "invokeSuspend")
public final class EcMallMethodInvokedContinuation extends SuspendLambda implements Function2 {
    // Set by create from the scope argument; invokeSuspend never reads it.
    public Object coroutineScope;
    public final /* synthetic */ BridgeContext bridgeContext;
    public final /* synthetic */ JSONObject params;
    public final /* synthetic */ BridgeEventSender eventSender;
    public final /* synthetic */ ThreeArgCallback<BridgeContext, JSONObject, BridgeEventSender, Unit> callback;

    public EcMallMethodInvokedContinuation(ThreeArgCallback<? super BridgeContext, ? super JSONObject, ? super BridgeEventSender, Unit> threeArgCallback, BridgeContext bridgeContext, JSONObject jSONObject, BridgeEventSender bridgeEventSender, Continuation<? super EcMallMethodInvokedContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.callback = (ThreeArgCallback<BridgeContext, JSONObject, BridgeEventSender, Unit>) threeArgCallback;
        this.bridgeContext = bridgeContext;
        this.params = jSONObject;
        this.eventSender = bridgeEventSender;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        EcMallMethodInvokedContinuation ecMallMethodInvokedContinuation = new EcMallMethodInvokedContinuation(this.callback, this.bridgeContext, this.params, this.eventSender, (Continuation) continuation);
        ecMallMethodInvokedContinuation.coroutineScope = obj;
        return (Continuation<Unit>) (Continuation) ecMallMethodInvokedContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Ignores the state of this instance: each call builds a new one through create and runs
        // it with Unit as the resumed value.
        return ((EcMallMethodInvokedContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("EcMixMallBridgeCenterExtKt@a54c.registerMethod$subscriber$1$onMethodInvoked$2");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        ThreeArgCallback<BridgeContext, JSONObject, BridgeEventSender, Unit> threeArgCallback = this.callback;
        BridgeContext context = this.bridgeContext;
        JSONObject jSONObject = this.params;
        BridgeEventSender bridgeEventSender = this.eventSender;
        Object outcome;
        // In strict mode failures propagate; otherwise they are reported and turned into a failed result.
        if (CrashPolicy.isStrictMode()) {
            // In strict mode a thrown exception leaves this method before any failure reply is
            // sent, so the bridge caller gets no reply from this path.
            threeArgCallback.invoke(context, jSONObject, bridgeEventSender);
            outcome = Unit.INSTANCE;
            ResultValue.constructor_impl(outcome);
        } else {
            try {
                threeArgCallback.invoke(context, jSONObject, bridgeEventSender);
                outcome = Unit.INSTANCE;
                ResultValue.constructor_impl(outcome);
            } catch (CancellationException e) {
                // Cancellation is rethrown with no report and no failure reply, so a cancelled
                // launch ends without answering the bridge.
                throw e;
            } catch (Throwable e) {
                ExceptionReporter.report(e);
                outcome = new ResultFailure(e);
                ResultValue.constructor_impl(outcome);
            }
        }
        // Only a failed outcome sends a reply here, with ActionType.FAILURE's second value as the
        // message and null data. A successful callback gets no reply from this code, so the
        // callback must answer through the sender itself.
        if (ResultValue.isFailure_impl(outcome) || outcome == null) {
            this.eventSender.sendResult(ActionType.FAILURE.getSecond(), null, false);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("EcMixMallBridgeCenterExtKt@a54c.registerMethod$subscriber$1$onMethodInvoked$2");
        return unit;
    }
}
