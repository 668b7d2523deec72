/*
 * A two-argument suspend lambda that fetches the next page of viewers. It reads the repository
 * lazily from the manager and calls fetchViewers with an empty list and the stored offset. Instead
 * of returning the page, it hands the ApiResult to the caller's continuation through resumeWith,
 * then completes with Unit. EmojiSliderPowerListLoader.onLoadMore creates it.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.emojisticker.emojislider.service.EmojiSliderReactionManager$initPowerList$1$onLoadMore$1", f = "EmojiSliderReactionManager.kt", l = {}, m = "invokeSuspend")
public final class EmojiSliderPowerLoadMoreCoroutine extends SuspendLambda implements Function2 {
    public final Continuation<ApiResult<Long>> continuation;
    public final EmojiSliderReactionManager manager;
    // The page offset, taken from the cursor in onLoadMore and passed on unchanged to
    // fetchViewers.
    public final long offset;

    @Override
    public Object invokeSuspend(Object result) {
        TraceLogger.begin("EmojiSliderReactionManager@96b6.initPowerList$1$onLoadMore$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        Continuation<ApiResult<Long>> continuation = this.continuation;
        // repositoryLazy.getValue() creates the repository on first use. Later calls on the same
        // manager get that same instance back.
        EmojiSliderPowerRepository repository = (EmojiSliderPowerRepository) manager.repositoryLazy.getValue();
        long offset = this.offset;
        // Unlike refresh, which passes manager.refreshList and offset 0, load-more passes
        // EmptyList2.INSTANCE and the caller's offset.
        ApiResult fetchViewers = repository.fetchViewers(EmptyList2.INSTANCE, offset);
        Result2.constructor_impl(fetchViewers);
        // The caller waiting in onLoadMore receives the page here. This coroutine's own return
        // value of Unit does not reach it.
        continuation.resumeWith(fetchViewers);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("EmojiSliderReactionManager@96b6.initPowerList$1$onLoadMore$1");
        return unit;
    }

    @Override
    public Object invoke(Object value, Object completion) {
        // A new instance is made through create and runs at once with Unit as its input, and the
        // value argument is passed to create.
        return ((EmojiSliderPowerLoadMoreCoroutine) (Object) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public EmojiSliderPowerLoadMoreCoroutine(Continuation<? super ApiResult<Long>> continuation, EmojiSliderReactionManager manager, long offset, Continuation<? super EmojiSliderPowerLoadMoreCoroutine> completion) {
        super(2, (Continuation) completion);
        this.continuation = (Continuation<ApiResult<Long>>) (Continuation) continuation;
        this.manager = manager;
        this.offset = offset;
    }

    // Copies the captured continuation, manager and offset, so the copy fetches the same page.
    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        EmojiSliderPowerLoadMoreCoroutine coroutine = new EmojiSliderPowerLoadMoreCoroutine(continuation, manager, offset, (Continuation) completion);
        return (Continuation<Unit>) (Continuation) coroutine;
    }
}
