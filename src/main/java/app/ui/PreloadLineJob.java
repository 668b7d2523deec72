/*
 * Runs one slice of the shared list of preload tasks as a coroutine body. Several of these, each
 * with its own index, can split the list among them: index k covers positions from k times
 * batchSize up to but not including k plus one times batchSize. invoke copies the index into a
 * fresh instance via create and runs invokeSuspend with Unit.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.search.performance.core.model.ABPreloadHelper$preloadForSearchLaunch$1$jobs$1$1", f = "ABPreloadHelper.kt", l = {}, m = "invokeSuspend")
public final class PreloadLineJob extends SuspendLambda implements Function2<CoroutineContextHolder, Continuation<? super Unit>, Object> {
    public final int $index;

    public PreloadLineJob(int $index, Continuation<? super PreloadLineJob> continuation) {
        super(2, (Continuation) continuation);
        this.$index = $index;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PreloadLineJob(this.$index, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineContextHolder coroutineContextHolder, Continuation<? super Unit> continuation) {
        return ((PreloadLineJob) create(coroutineContextHolder, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.beginAndName("ABPreloadHelper@4d04.preloadForSearchLaunch$1$jobs$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // Each thread runs one batch of the preload tasks, chosen by its thread index.
        int batchSize = SearchPreloadHelper.batchSize;
        // Worked example: batchSize 4 and index 2 give start 8 and end 12; with 10 tasks in the
        // list, positions 8 and 9 run and the size check stops the loop at 10.
        int index = this.$index * batchSize;
        int end = batchSize + index;
        for (; index < end; index++) {
            DeferredValue2 deferredValue$iv = SearchPreloadHelper.preloadTasks;
            // An empty list, a start beyond the list's end or a batchSize of 0 runs no task at
            // all.
            if (index >= ((ArrayList) deferredValue$iv.getValue()).size()) {
                break;
            }
            ((Function0) ListProtector.get((ArrayList) deferredValue$iv.getValue(), index)).invoke();
            StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("preload line ").append(index).append('/').append(((ArrayList) deferredValue$iv.getValue()).size()).append(" on thread ").append(ViewUtils5.currentThread().getName()).append(" thread index:").append(this.$index));
        }
        Unit unit = Unit.INSTANCE;
        TraceSection.end("ABPreloadHelper@4d04.preloadForSearchLaunch$1$jobs$1$1");
        return unit;
    }
}
