/*
 * Completion subscriber that several data-source requests share through one AtomicInteger. Each
 * success or failure decrements the counter, and a result that brings it to zero or below posts
 * the callback to the UI handler.
 */
package app.ui;

import runnable.FunctionRunnable;

import android.os.Handler;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Counts finished requests and posts the callback once none are pending.
public final class CountdownCallback extends BaseDataSubscriber<Void> {
    public final Function0<Unit> $callback;
    /**
     * This counter is shared across requests, and because decrementAndGet is atomic, concurrent
     * completions each see a distinct value.
     */
    public final AtomicInteger $pendingCount;
    public final Handler $uiHandler;

    public CountdownCallback(AtomicInteger atomicInteger, BPEAHandler handler, Function0 function0) {
        this.$pendingCount = atomicInteger;
        this.$uiHandler = handler;
        this.$callback = function0;
    }

    @Override
    public final void onNewResultImpl(DataSource<Void> dataSource) {
        // For example, starting at 2, the first result leaves 1 and posts nothing, while the
        // second leaves 0 and posts. Because the test is <= 0, any later result also posts again.
        if (this.$pendingCount.decrementAndGet() <= 0) {
            // The callback runs on the handler's thread, not on whichever thread delivered the
            // result.
            ViewUtils2.postToHandler(this.$uiHandler, new FunctionRunnable(this.$callback, 9));
        }
    }

    @Override
    public final void onFailureImpl(DataSource<Void> dataSource) {
        // A failure counts the same as a success, so the callback still runs when every request
        // fails.
        if (this.$pendingCount.decrementAndGet() <= 0) {
            ViewUtils2.postToHandler(this.$uiHandler, new FunctionRunnable(this.$callback, 9));
        }
    }
}
