/*
 * First stage of delivering a category-effects response. When run, it launches a
 * CategoryEffectsCompletionTask with the same key and response in the scope it was created with,
 * then returns Unit without waiting for that task. create stores its obj argument as the scope on
 * a fresh copy. invoke goes through create before invokeSuspend, so instances reached that way
 * carry the scope.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.ContinuationImpl;

import alrelin.api.anchor_tool.CategoryEffectsResponse;

@DebugMetadata(c = "com.bytedance.android.live.effect.LiveEffectManager$fetchCategoryEffectList$2$1$2", f = "LiveEffectManager.kt", l = {}, m = "invokeSuspend")
public final class CategoryEffectsLaunchTask extends SuspendLambda implements Function2 {
    public final String categoryKey;
    public final ExtraBaseResponse<CategoryEffectsResponse.Data> response;
    public Object scope;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("LiveEffectManager@e5e4.fetchCategoryEffectList$2$1$2");
        CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        // The scope is cast to CoroutineContextHolder, so the object passed to create must be one,
        // or this cast throws ClassCastException. The child task receives a null continuation.
        CoroutineLauncher.launch((CoroutineContextHolder) this.scope, null, null, new CategoryEffectsCompletionTask(this.categoryKey, this.response, null), 3);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("LiveEffectManager@e5e4.fetchCategoryEffectList$2$1$2");
        return unit;
    }

    public CategoryEffectsLaunchTask(String str, ExtraBaseResponse<CategoryEffectsResponse.Data> extraBaseResponse, Continuation<? super CategoryEffectsLaunchTask> continuation) {
        super(2, (Continuation) continuation);
        this.categoryKey = str;
        this.response = extraBaseResponse;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        CategoryEffectsLaunchTask categoryEffectsLaunchTask = new CategoryEffectsLaunchTask(this.categoryKey, this.response, (Continuation) continuation);
        // The constructor never sets the scope. An instance built directly and run through
        // invokeSuspend therefore launches with a null scope.
        categoryEffectsLaunchTask.scope = obj;
        return (Continuation<Unit>) (Continuation) categoryEffectsLaunchTask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContinuationImpl) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
