/*
 * First stage of delivering an effect-list response. invokeSuspend launches an
 * EffectListCompletionTask with the same list key and response in the stored scope, and returns
 * Unit at once rather than waiting. create copies the key and response into a new instance and
 * records obj as its scope. invoke runs create first, which is what gives the running instance its
 * scope.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.ContinuationImpl;

import alrelin.api.anchor_tool.EffectListResponse;

@DebugMetadata(c = "com.bytedance.android.live.effect.LiveEffectManager$fetchEffectList$2$1$2", f = "LiveEffectManager.kt", l = {}, m = "invokeSuspend")
public final class EffectListLaunchTask extends SuspendLambda implements Function2 {
    public final String listKey;
    public final ExtraBaseResponse<EffectListResponse.Data> response;
    public Object scope;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("LiveEffectManager@e5e4.fetchEffectList$2$1$2");
        CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        // The stored scope must be a CoroutineContextHolder, or this cast throws
        // ClassCastException. The completion task gets a null continuation of its own.
        CoroutineLauncher.launch((CoroutineContextHolder) this.scope, null, null, new EffectListCompletionTask(this.listKey, this.response, null), 3);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("LiveEffectManager@e5e4.fetchEffectList$2$1$2");
        return unit;
    }

    public EffectListLaunchTask(String str, ExtraBaseResponse<EffectListResponse.Data> extraBaseResponse, Continuation<? super EffectListLaunchTask> continuation) {
        super(2, (Continuation) continuation);
        this.listKey = str;
        this.response = extraBaseResponse;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        EffectListLaunchTask effectListLaunchTask = new EffectListLaunchTask(this.listKey, this.response, (Continuation) continuation);
        // The scope is assigned only here. Constructing the task directly leaves the scope null
        // for invokeSuspend.
        effectListLaunchTask.scope = obj;
        return (Continuation<Unit>) (Continuation) effectListLaunchTask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContinuationImpl) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
