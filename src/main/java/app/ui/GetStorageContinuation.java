/*
 * Coroutine body for the asynchronous getStorage call. It reads with the captured request JSON
 * through the storage API and posts the response to the bound event sink under the caller's
 * callback id. create copies the API, data and id onto a new continuation, invoke builds one and
 * runs it at once, and invokeSuspend does the read between trace begin and end markers.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

import coroutines.SuspendTask;

@CoroutineDebugInfo(c = "com.bytedance.amg.minigameruntime.module.StorageJSWrapOld$getStorage$1", f = "StorageModule.kt", l = {}, m = "invokeSuspend")
public final class GetStorageContinuation extends SuspendBlock implements Function2 {
    public final int callbackId;
    public final JSONObject data;
    public final StorageApi module;

    public GetStorageContinuation(StorageApi storageApi, JSONObject jSONObject, int i, ResumeCallback<? super GetStorageContinuation> continuation) {
        super(2, (ResumeCallback) continuation);
        this.module = storageApi;
        this.data = jSONObject;
        this.callbackId = i;
    }

    @Override
    public final ResumeCallback<Unit> create(Object obj, ResumeCallback<?> continuation) {
        return (ResumeCallback<Unit>) (ResumeCallback) new GetStorageContinuation(this.module, this.data, this.callbackId, (ResumeCallback) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SuspendTask) (Object) create(obj, (ResumeCallback) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("StorageJSWrapOld@981b.getStorage$1");
        CoroutineIntrinsics.getSuspendedMarker();
        // Rethrows a failure the coroutine was resumed with, before any read happens.
        ResultUtils.throwOnFailure(obj);
        JSResponse storage = this.module.getStorage(this.data);
        StorageBinding storageBinding = this.module.storageService;
        JsApiEventSink jsApiEventSink;
        // With no binding or sink the response is dropped, since GetStorageFunction already
        // returned SUCCESS_RESULT to the caller.
        if (storageBinding != null && (jsApiEventSink = storageBinding.eventSink) != null) {
            jsApiEventSink.onOperationDone(BoxingUtils.boxInt(this.callbackId), storage);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("StorageJSWrapOld@981b.getStorage$1");
        return unit;
    }
}
