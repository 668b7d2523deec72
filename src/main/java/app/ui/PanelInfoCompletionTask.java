/*
 * Coroutine body that passes a fetched panel-info response and its panel key to
 * LiveEffectResponseHandler.handle, between TraceLogger begin and end markers. PanelInfoLaunchTask
 * builds it with a null continuation and launches it through CoroutineLauncher. invoke calls
 * create for a fresh copy holding the same key and response, then runs invokeSuspend with Unit as
 * the incoming result. The body never suspends and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.ContinuationImpl;

import alrelin.api.anchor_tool.PanelInfoResponse;

@DebugMetadata(c = "com.bytedance.android.live.effect.LiveEffectManager$fetchPanelInfo$2$1$1$1", f = "LiveEffectManager.kt", l = {}, m = "invokeSuspend")
public final class PanelInfoCompletionTask extends SuspendLambda implements Function2 {
    public final String panelKey;
    public final ExtraBaseResponse<PanelInfoResponse.Data> response;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("LiveEffectManager@e5e4.fetchPanelInfo$2$1$1$1");
        CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
        // A failure result is rethrown here, so handle runs only on a successful start.
        ResultUtils.throwOnFailure(obj);
        String key = this.panelKey;
        LiveEffectResponseHandler.handle(this.response, key);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("LiveEffectManager@e5e4.fetchPanelInfo$2$1$1$1");
        return unit;
    }

    public PanelInfoCompletionTask(String str, ExtraBaseResponse<PanelInfoResponse.Data> extraBaseResponse, Continuation<? super PanelInfoCompletionTask> continuation) {
        super(2, (Continuation) continuation);
        this.panelKey = str;
        this.response = extraBaseResponse;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // No scope is kept by this task, so obj goes unused.
        return (Continuation<Unit>) (Continuation) new PanelInfoCompletionTask(this.panelKey, this.response, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContinuationImpl) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
