/*
 * A two-argument suspend lambda that loads the first page of viewers. It calls the manager's
 * lazily created repository with manager.refreshList and offset 0. It resumes the caller's
 * continuation with the ApiResult it gets back, then completes with Unit.
 * EmojiSliderPowerListLoader.onRefresh launches it on an IO-dispatcher scope.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.emojisticker.emojislider.service.EmojiSliderReactionManager$initPowerList$1$onRefresh$1", f = "EmojiSliderReactionManager.kt", l = {}, m = "invokeSuspend")
public final class EmojiSliderPowerRefreshCoroutine extends SuspendLambda implements Function2 {
    public final Continuation<ApiResult<Long>> continuation;
    public final EmojiSliderReactionManager manager;

    @Override
    public Object invokeSuspend(Object result) {
        TraceLogger.begin("EmojiSliderReactionManager@96b6.initPowerList$1$onRefresh$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // If the incoming result is a failure, it is rethrown before any fetch begins.
        ResultUtils.throwOnFailure(result);
        Continuation<ApiResult<Long>> continuation = this.continuation;
        // The offset is fixed at 0L and the list comes from the manager's refreshList field, so a
        // refresh always asks for the first page with the manager's current list.
        ApiResult fetchViewers = ((EmojiSliderPowerRepository) this.manager.repositoryLazy.getValue()).fetchViewers(this.manager.refreshList, 0L);
        Result2.constructor_impl(fetchViewers);
        // The refresh result reaches the waiting page source through this resumeWith, not through
        // the return value.
        continuation.resumeWith(fetchViewers);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("EmojiSliderReactionManager@96b6.initPowerList$1$onRefresh$1");
        return unit;
    }

    @Override
    public Object invoke(Object value, Object completion) {
        // Every invoke builds its own copy through create before running, so no state carries over
        // between refreshes.
        return ((EmojiSliderPowerRefreshCoroutine) (Object) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public EmojiSliderPowerRefreshCoroutine(Continuation<? super ApiResult<Long>> continuation, EmojiSliderReactionManager manager, Continuation<? super EmojiSliderPowerRefreshCoroutine> completion) {
        super(2, (Continuation) completion);
        this.continuation = (Continuation<ApiResult<Long>>) (Continuation) continuation;
        this.manager = manager;
    }

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        EmojiSliderPowerRefreshCoroutine coroutine = new EmojiSliderPowerRefreshCoroutine(continuation, manager, (Continuation) completion);
        return (Continuation<Unit>) (Continuation) coroutine;
    }
}
