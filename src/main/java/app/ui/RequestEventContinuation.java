/*
 * A coroutine step that, when run, forwards a prepared event JSON to the request module's event
 * sink as innerRequestTaskStateChange. create builds a fresh instance from the same holder and
 * event for a new completion continuation. invoke builds one and runs invokeSuspend at once with
 * Unit. invokeSuspend sends the event without suspending and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

import sio.BaseContinuation;

@CoroutineMetadata(c = "com.bytedance.amg.minigameruntime.module.network.NetWorkSystemRequestJSWrap$request$1$2", f = "NetWorkModule.kt", l = {}, m = "invokeSuspend")
public final class RequestEventContinuation extends SuspendLambda implements Function2 {
    public final JSONObject eventData;
    public final RequestModuleHolder requestWrap;

    public RequestEventContinuation(RequestModuleHolder requestModuleHolder, JSONObject jSONObject, Continuation<? super RequestEventContinuation> continuation) {
        // Arity 2 matches the two-argument invoke this class takes from Function2.
        super(2, continuation);
        this.requestWrap = requestModuleHolder;
        this.eventData = jSONObject;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The first argument is ignored, and only the captured fields and the completion pass to
        // the new instance.
        return (Continuation<Unit>) (Continuation) new RequestEventContinuation(this.requestWrap, this.eventData, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // begin and end share one tag, which brackets the event dispatch for tracing.
        TraceLogger.begin("NetWorkSystemRequestJSWrap@5e78.request$1$2");
        IntrinsicsKt__IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // The resume value goes to ResultUtils.requireSuccess before any event is sent.
        ResultUtils.requireSuccess(obj);
        // A null handler or a null sink skips the event, and Unit is still returned.
        RequestInitParam requestInitParam = this.requestWrap.requestHandler;
        if (requestInitParam != null) {
            JsApiEventSink jsApiEventSink = requestInitParam.eventSink;
            if (jsApiEventSink != null) {
                jsApiEventSink.emitJSAPIEvent("innerRequestTaskStateChange", this.eventData);
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("NetWorkSystemRequestJSWrap@5e78.request$1$2");
        return unit;
    }
}
