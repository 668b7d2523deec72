/*
 * Coroutine body that passes a fetched category-effects response and its category key to
 * LiveEffectResponseHandler.handle, between TraceLogger begin and end markers.
 * CategoryEffectsLaunchTask builds it with a null continuation and launches it through
 * CoroutineLauncher. invoke calls create, which copies both fields into a fresh instance, then
 * runs invokeSuspend with Unit as the incoming result. The body has no suspension point and
 * returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.ContinuationImpl;

import alrelin.api.anchor_tool.CategoryEffectsResponse;

@DebugMetadata(c = "com.bytedance.android.live.effect.LiveEffectManager$fetchCategoryEffectList$2$1$2$1", f = "LiveEffectManager.kt", l = {}, m = "invokeSuspend")
public final class CategoryEffectsCompletionTask extends SuspendLambda implements Function2 {
    public final String categoryKey;
    public final ExtraBaseResponse<CategoryEffectsResponse.Data> response;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("LiveEffectManager@e5e4.fetchCategoryEffectList$2$1$2$1");
        CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
        // A failed incoming result is rethrown here, before the handler runs, so no response is
        // delivered in that case.
        ResultUtils.throwOnFailure(obj);
        String key = this.categoryKey;
        LiveEffectResponseHandler.handle(this.response, key);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("LiveEffectManager@e5e4.fetchCategoryEffectList$2$1$2$1");
        return unit;
    }

    public CategoryEffectsCompletionTask(String str, ExtraBaseResponse<CategoryEffectsResponse.Data> extraBaseResponse, Continuation<? super CategoryEffectsCompletionTask> continuation) {
        super(2, (Continuation) continuation);
        this.categoryKey = str;
        this.response = extraBaseResponse;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The obj argument is ignored because this task keeps no scope.
        return (Continuation<Unit>) (Continuation) new CategoryEffectsCompletionTask(this.categoryKey, this.response, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContinuationImpl) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
