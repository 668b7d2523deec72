/*
 * Bridges Choreographer frame callbacks to one of two targets chosen by kind: kind 0 records frame
 * timing into a ChatLoadStateObserver, and kind 1 resumes a waiting continuation with the frame
 * time. Any other kind ignores the frame.
 */
package app.ui;

import android.view.Choreographer;

public class FrameCallbackAdapter implements Choreographer.FrameCallback {
    public final int kind;
    public FrameCallbackAdapter(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    public Object target;

    public static final void resumeFrame(app.ui.FrameCallbackAdapter me, long frameTimeNanos) {
        CancellableContinuation4 target = (CancellableContinuation4)me.target;
        CoroutineDispatcher2 dispatcher = Dispatchers2.dispatcher;
        // The frame time in nanoseconds becomes the continuation's result, resumed directly on the
        // callback's thread instead of being dispatched.
        target.resumeUndispatched(DispatcherHolder.dispatcher, frameTimeNanos);
    }

    public static final void recordFrame(app.ui.FrameCallbackAdapter me, long frameTimeNanos) {
        app.ui.ChatLoadStateObserver target = (app.ui.ChatLoadStateObserver)me.target;
        // -1 marks that no frame has been seen yet, so only the first callback sets
        // firstFrameTime.
        if (target.firstFrameTime == -1L) {
            target.firstFrameTime = frameTimeNanos;
        }
        app.ui.ChatLoadStateObserver target2 = (app.ui.ChatLoadStateObserver)me.target;
        target2.frameCount++;
        // Re-posting this same callback keeps it firing each frame until running becomes false.
        if (target2.running) {
            ViewUtils2.getChoreographer().postFrameCallback(me);
        }
        app.ui.ChatLoadStateObserver target3 = (app.ui.ChatLoadStateObserver)me.target;
        long lastFrameTime = target3.lastFrameTime;
        // A lastFrameTime of 0 or less means there is no earlier frame to measure against.
        if (lastFrameTime > 0L) {
            long diff = frameTimeNanos - lastFrameTime;
            // Intervals under 1 ms are dropped; the stored value is in 10 microsecond units, e.g.
            // 16,700,000 ns becomes 1670.
            if (diff / 1000000L > 0L) {
                // keeps a bounded history of frame intervals
                synchronized (target3) {
                    // Polling one entry before adding caps the queue at 20,001 entries; locking
                    // the observer lets readers that lock it too see a consistent queue.
                    if (target3.frameIntervals.size() > 20000) {
                        target3.frameIntervals.poll();
                    }
                    target3.frameIntervals.add(Integer.valueOf((int) (diff / 10000)));
                }
            }
        }
        ((app.ui.ChatLoadStateObserver)me.target).lastFrameTime = frameTimeNanos;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        switch (kind) {
        case 0: recordFrame(this, frameTimeNanos); return;
        case 1: resumeFrame(this, frameTimeNanos); return;
        }

    }
}
