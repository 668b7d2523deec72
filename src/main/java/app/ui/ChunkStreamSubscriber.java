/*
 * Feeds a stream of chunks into a coroutine continuation. Each non-null value is counted and
 * resumed as a SuccessValue, and completion resumes NoneLoadState before finishing the
 * continuation. Failures other than cancellation go to AiChatStreamCollector.reportStreamError
 * with code -4. The caller owns the LongHolder and BooleanHolder, so the running count and the
 * first-chunk flag stay visible outside this observer.
 */
package app.ui;

import com.google.gson.n;

import java.util.concurrent.CancellationException;

import kotlin.Pair;

public final class ChunkStreamSubscriber implements FlowObserver {
    public final LongHolder chunkCount;
    public final BooleanHolder firstChunkSeen;
    public final PerfTracker callback;
    public final CancellableCont<BaseLoadState<n>> continuation;

    public ChunkStreamSubscriber(LongHolder longHolder, BooleanHolder booleanHolder, PerfTracker perfTracker, CancellableCont<? super BaseLoadState<n>> cancellableCont) {
        this.chunkCount = longHolder;
        this.firstChunkSeen = booleanHolder;
        this.callback = perfTracker;
        this.continuation = (CancellableCont<BaseLoadState<n>>) (CancellableCont) cancellableCont;
    }

    @Override
    public void onComplete() {
        PerfTracker perfTracker = callback;
        Long count = chunkCount.element;
        // Mask 2 gives an empty extras map but keeps the chunk count as counters, so after three
        // chunks the counters are {chunk_count_upstream=3}.
        PerfTracker.track(perfTracker, "net_request_complete", JvmMapUtils.mapOf(new Pair<>("chunk_count_upstream", count)), 2);
        continuation.resume(NoneLoadState.INSTANCE);
        ContinuationCompleter.complete(continuation);
    }

    @Override
    public void onFailed(Throwable th) {
        // Cancellation only finishes the continuation and is not reported as a stream error.
        if (th instanceof CancellationException) {
            ContinuationCompleter.complete(continuation);
            return;
        }
        AiChatStreamCollector.reportStreamError(callback, chunkCount, continuation, -4, th, "Stream processing failed");
    }

    @Override
    public void onNext(Object value) {
        if (value != null) {
            chunkCount.element += 1L;
            BooleanHolder seen = firstChunkSeen;
            if (!seen.element) {
                seen.element = true;
                PerfTracker.track(callback, "net_first_chunk_upstream", null, 6);
            }
            continuation.resume(new SuccessValue<>(value));
        }
    }
}
