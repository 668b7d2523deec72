/*
 * A one-argument suspend lambda that flushes a TypewriterQueue's pending chunks. It looks up the
 * stream status for the owner's cacheKey. When that status is missing, or received length has
 * reached total length, it sorts the pending chunks with MergedComparator(10). If at least one
 * pending chunk is marked complete, it then clears the list and hands each sorted chunk to
 * deliverInOrder. Otherwise it does nothing. Every exit closes the trace section opened at the
 * start and returns Unit.
 */
package app.ui;

import merged.MergedComparator;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import coroutines.ContinuationBase;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.commercialize.chatagent.msg.base.handlers.MessageChunkProxy$timer$2$1", f = "MessageChunkProxy.kt", l = {}, m = "invokeSuspend")
public final class FlushTimerAction extends SuspendLambda implements Function1 {
    public final TypewriterQueue owner;

    @Override
    public final Object invoke(Object obj) {
        return ((ContinuationBase) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("MessageChunkProxy@ea6a.timer$2$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.checkFailure(result);
        String key = this.owner.cacheKey;
        // Without a cache key there is no status to check, so nothing is flushed.
        if (key == null) {
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("MessageChunkProxy@ea6a.timer$2$1");
            return unit;
        }
        MessageStreamStatus status = SessionCache.getCached(key);
        // A missing status counts as finished. With received 80 and total 100, chunks stay
        // pending; with 100 of 100, the flush proceeds.
        if (status == null || ((double) status.receivedLength) >= ((double) status.totalLength) * 1.0d) {
            // The sorted copy is taken before the pending list is cleared below, so the chunks
            // survive the clear.
            List<PendingChunk> sortedChunks = ListUtils10.sortedCopy(new MergedComparator(10), this.owner.pendingChunks);
            List<PendingChunk> list = this.owner.pendingChunks;
            boolean allCompleted = false;
            // An empty list skips the scan, which leaves the flag false, so nothing is delivered.
            if (!(list instanceof java.util.Collection) || !((Collection) list).isEmpty()) {
                Iterator<PendingChunk> it = list.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    } else if (it.next().isCompleteChunk) {
                        allCompleted = true;
                        break;
                    }
                }
            }

            sortedChunks.size();

            if (allCompleted) {
                List<PendingChunk> list2 = this.owner.pendingChunks;
                // After this the chunks exist only in sortedChunks.
                list2.clear();
                TypewriterQueue typewriterQueue = this.owner;
                for (PendingChunk pendingChunk : sortedChunks) {
                    // Chunks are delivered one by one in comparator order.
                    typewriterQueue.deliverInOrder(pendingChunk);
                }
            }
            Unit unit2 = Unit.INSTANCE;
            TraceLogger.end("MessageChunkProxy@ea6a.timer$2$1");
            return unit2;
        }
        Unit unit3 = Unit.INSTANCE;
        TraceLogger.end("MessageChunkProxy@ea6a.timer$2$1");
        return unit3;
    }

    public FlushTimerAction(TypewriterQueue typewriterQueue, Continuation<? super FlushTimerAction> continuation) {
        super(1, continuation);
        this.owner = typewriterQueue;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        // Each invocation gets a new instance bound to the given continuation and sharing the same
        // owner.
        return (Continuation<Unit>) (Continuation) new FlushTimerAction(this.owner, (Continuation) continuation);
    }
}
