/*
 * Coroutine body that parses the debug preview configuration's JSON and posts its dsl string and
 * data object to the host as a success state. It has no resolveDsl step and no fallback source.
 * Any throwable is captured and posted as a failure with code -1 and the throwable's message, or
 * an empty string when it has none. The body never suspends and runs between trace markers.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

import coroutines.BaseContinuation;

@ContinuationMetadata(c = "com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.host.debug.DebugPreviewMixPageHost$onRequestDSL$1", f = "DebugPreviewMixPageHost.kt", l = {}, m = "invokeSuspend")
public final class DebugPreviewDslRequest extends SuspendingLambda implements Function2 {
    public final DebugPageHost host;

    public DebugPreviewDslRequest(DebugPageHost debugPageHost, CoroutineContinuation<? super DebugPreviewDslRequest> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.host = debugPageHost;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new DebugPreviewDslRequest(this.host, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) (Object) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2;
        TraceLogger.begin("DebugPreviewMixPageHost@e8e5.onRequestDSL$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        DebugPageHost debugPageHost = this.host;
        try {
            String str = debugPageHost.previewConfig.json;
            // Malformed or empty text makes the constructor throw JSONException, which the catch
            // turns into a failure state.
            JSONObject jSONObject = new JSONObject(str);
            // A missing dsl key gives an empty string and a missing data object gives null, rather
            // than an error.
            debugPageHost.postState(DslResults.success(new DSLModel(jSONObject.optString("dsl"), jSONObject.optJSONObject("data"))), false);
            obj2 = Unit.INSTANCE;
            Result2.constructor_impl(obj2);
        } catch (Throwable th) {
            obj2 = new ResultFailure(th);
            Result2.constructor_impl(obj2);
        }
        MixPageHostBase pageHost = this.host;
        // Only the catch branch leaves a throwable here; a successful parse and post add no second
        // state.
        Throwable exceptionOrNull_impl = Result2.exceptionOrNull_impl(obj2);
        if (exceptionOrNull_impl != null) {
            String message = exceptionOrNull_impl.getMessage();
            pageHost.postState(DslResults.failure(-1, message == null ? "" : message), false);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("DebugPreviewMixPageHost@e8e5.onRequestDSL$1");
        return unit;
    }
}
