/*
 * Handles one bridge call by turning its parameter map into a JSONObject and running the
 * registered callback on the IO dispatcher. invoke first builds an AssemSideEffectTask from the
 * method name and params, then wraps the bridge callback in a BridgeEventSender and looks up an
 * optional BridgeContext in extras. It then launches EcMallMethodInvokedContinuation, which passes
 * the context, the JSON and the sender to the callback, so replies travel back through that
 * sender.
 */
package app.ui;

import java.util.Map;
import java.util.concurrent.CancellationException;

import kotlin.Unit;

import org.json.JSONObject;

public final class EcMallBridgeMethod implements BridgeMethodHandler {
    public final String methodName;
    public final ThreeArgCallback<BridgeContext, JSONObject, BridgeEventSender, Unit> callback;

    public EcMallBridgeMethod(String str, ThreeArgCallback<? super BridgeContext, ? super JSONObject, ? super BridgeEventSender, Unit> threeArgCallback) {
        this.methodName = str;
        this.callback = (ThreeArgCallback<BridgeContext, JSONObject, BridgeEventSender, Unit>) threeArgCallback;
    }

    @Override
    public final void invoke(Map params, Map extras, BridgeCallback bridgeCallback) {
        new AssemSideEffectTask(this.methodName, params, 15);
        BridgeEventSender bridgeEventSender = new BridgeEventSender(this.methodName, bridgeCallback);
        // extras must be non-null because get is called on it directly. A missing key, or a value
        // of another type, leaves bridgeContext null, and null is passed on as is.
        Object obj = extras.get("bridge_center_extra_bridge_center_context");
        BridgeContext bridgeContext;
        if (obj instanceof BridgeContext) {
            bridgeContext = (BridgeContext) obj;
        } else {
            bridgeContext = null;
        }
        Object parsed;
        // In strict mode failures propagate; otherwise they are reported and turned into a failed result.
        if (CrashPolicy.isStrictMode()) {
            parsed = new JSONObject(params);
            ResultValue.constructor_impl(parsed);
        } else {
            try {
                parsed = new JSONObject(params);
                ResultValue.constructor_impl(parsed);
            } catch (CancellationException e) {
                throw e;
            } catch (Throwable e) {
                ExceptionReporter.report(e);
                parsed = new ResultFailure(e);
                ResultValue.constructor_impl(parsed);
            }
        }
        // A failed conversion becomes null and then an empty JSONObject, so in non-strict mode the
        // callback always receives a non-null object. For example, params that the JSONObject
        // constructor rejects reach the callback as {}.
        if (ResultValue.isFailure_impl(parsed)) {
            parsed = null;
        }
        JSONObject jSONObject = (JSONObject) parsed;
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        TaskDispatcher dispatcher = DispatcherProvider.DISPATCHER;
        CoroutineLauncher.launch(CoroutineScopes.of(IoDispatcher.INSTANCE.getDispatcher()), null, null, new EcMallMethodInvokedContinuation(this.callback, bridgeContext, jSONObject, bridgeEventSender, null), 3);
    }
}
