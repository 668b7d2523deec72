/*
 * First stage of delivering a panel-info response. When run, it launches a PanelInfoCompletionTask
 * carrying the same key and response in its stored scope, then returns Unit without awaiting that
 * task. create makes a fresh copy and stores obj on it as the scope. invoke calls create before
 * invokeSuspend, so instances run through invoke carry a scope.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.ContinuationImpl;

import alrelin.api.anchor_tool.PanelInfoResponse;

@DebugMetadata(c = "com.bytedance.android.live.effect.LiveEffectManager$fetchPanelInfo$2$1$1", f = "LiveEffectManager.kt", l = {}, m = "invokeSuspend")
public final class PanelInfoLaunchTask extends SuspendLambda implements Function2 {
    public final String panelKey;
    public final ExtraBaseResponse<PanelInfoResponse.Data> response;
    public Object scope;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("LiveEffectManager@e5e4.fetchPanelInfo$2$1$1");
        CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        // The scope must be a CoroutineContextHolder, or this cast fails with ClassCastException.
        // The completion task is handed a null continuation.
        CoroutineLauncher.launch((CoroutineContextHolder) this.scope, null, null, new PanelInfoCompletionTask(this.panelKey, this.response, null), 3);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("LiveEffectManager@e5e4.fetchPanelInfo$2$1$1");
        return unit;
    }

    public PanelInfoLaunchTask(String str, ExtraBaseResponse<PanelInfoResponse.Data> extraBaseResponse, Continuation<? super PanelInfoLaunchTask> continuation) {
        super(2, (Continuation) continuation);
        this.panelKey = str;
        this.response = extraBaseResponse;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        PanelInfoLaunchTask panelInfoLaunchTask = new PanelInfoLaunchTask(this.panelKey, this.response, (Continuation) continuation);
        // Only create sets the scope. A directly constructed instance would launch with a null
        // scope.
        panelInfoLaunchTask.scope = obj;
        return (Continuation<Unit>) (Continuation) panelInfoLaunchTask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContinuationImpl) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
