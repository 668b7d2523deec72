/*
 * Runs as a coroutine body that forwards one download state change to JavaScript: it finds the
 * event sink on the download holder's init param and emits innerDownloadTaskStateChange with the
 * stored JSON. create and invoke let a coroutine start a fresh copy bound to the same holder and
 * data.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

/** Sends the download task state change event to JS. */
@DebugMetadata(f = "NetWorkModule.kt", l = {}, m = "invokeSuspend", c = "com.bytedance.amg.minigameruntime.module.network.NetWorkDownloadJSWrap$downloadFile$1$2")
public final class DownloadEventContinuation extends SuspendLambda implements Function2<Object, Continuation<? super Unit>, Object> {
    public final NetWorkDownloadJSWrap download;
    public final JSONObject data;

    public DownloadEventContinuation(NetWorkDownloadJSWrap downloadModuleHolder, JSONObject jSONObject, Continuation<? super DownloadEventContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.download = downloadModuleHolder;
        this.data = jSONObject;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // A new instance is made for each start, carrying over only the holder and the event data.
        return new DownloadEventContinuation(this.download, this.data, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Continuation<? super Unit> continuation) {
        return ((DownloadEventContinuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("NetWorkDownloadJSWrap@eab6.downloadFile$1$2");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // If the incoming result is a failure, its exception is rethrown here before any event is
        // sent.
        ResultKt.throwOnFailure(obj);
        JsApiEventSink jsApiEventSink = null;
        DownloadInitParam downloadInitParam = this.download.downloadHandler;
        // When no init param is set, or it holds no sink, the event is dropped without an error.
        if (downloadInitParam != null) {
            jsApiEventSink = downloadInitParam.eventSink;
        }
        if (jsApiEventSink != null) {
            jsApiEventSink.emitJSAPIEvent("innerDownloadTaskStateChange", this.data);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("NetWorkDownloadJSWrap@eab6.downloadFile$1$2");
        // The body has no suspension point, so it finishes in one step and returns Unit.
        return unit;
    }
}
