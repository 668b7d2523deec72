/*
 * Three-argument suspend handler that turns event parameters into a pending bridge call. invoke
 * makes a fresh instance bound to the caller's continuation, stores the first argument as params
 * and runs the body at once. The body makes a random callback ID, puts it in a JSON payload with
 * the parameters, and returns a LynxPending2 built from the ID, the stored bridge context, the
 * event name and the payload. The body has no suspension point, so it always returns that object
 * directly.
 */
package app.ui;

import java.util.UUID;

import kotlin.Unit;

import org.json.JSONObject;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.ecommerce.base.pdp.eventcenter.PdpEventCenter$createLynxHandler$1", f = "PdpEventCenter.kt", l = {}, m = "invokeSuspend")
public final class PdpLynxBridgeContinuation extends SuspendLambdaBase implements ThreeArgFunction {
    public Object params;
    public final BridgeSdkContext bridgeContext;
    public final String eventName;

    public PdpLynxBridgeContinuation(BridgeSdkContext bridgeSdkContext, String str, CoroutineContinuation<? super PdpLynxBridgeContinuation> ks) {
        super(3, (CoroutineContinuation) ks);
        this.bridgeContext = bridgeSdkContext;
        this.eventName = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        CoroutineContinuation ks = (CoroutineContinuation) obj3;
        // A new instance per call keeps each call's params separate, instead of writing them onto
        // the shared instance this handler was created as.
        PdpLynxBridgeContinuation pdpLynxBridgeContinuation = new PdpLynxBridgeContinuation(this.bridgeContext, this.eventName, ks);
        pdpLynxBridgeContinuation.params = obj;
        return pdpLynxBridgeContinuation.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            TraceLogger.begin("PdpEventCenter@c50e.createLynxHandler$1");
            SuspendIntrinsics.getCoroutineSuspended();
            // A resume value that carries a failure is rethrown here, before any payload is built.
            ResultUtils.throwOnFailure(obj);
            Object obj2 = this.params;
            String callbackId = UUID.randomUUID().toString();
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("callbackId", callbackId);
            // When params is null, the null value makes JSONObject.put remove the key, so the
            // payload holds only callbackId.
            jSONObject.put("parameters", obj2 != null ? JsonMapUtils6.toJson(obj2) : null);
            LynxPending2 lynxPending2 = new LynxPending2(callbackId, this.bridgeContext, this.eventName, jSONObject);
            TraceLogger.end("PdpEventCenter@c50e.createLynxHandler$1");
            return lynxPending2;
        } catch (Throwable th) {
            // JSONException is checked, so it is rethrown unchanged through sneakyThrow.
            throw sneakyThrow(th);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
