/*
 * Waits a number of display frames before resuming a continuation: each doFrame bumps a shared
 * counter and reposts itself until the limit, then unregisters and resumes with Unit.
 */
package app.ui;

import android.view.Choreographer;

import kotlin.Unit;

public final class FrameCountCallback implements Choreographer.FrameCallback {
    public final IntHolder frameCounter;
    public final int frameLimit;
    public final CancellableContinuation3<Unit> continuation;
    public final CardViewHolder4 frameScheduler;

    public FrameCountCallback(IntHolder frameCounter, CancellableContinuationImplementation continuation,
                       CardViewHolder4 frameScheduler) {
        this.frameCounter = frameCounter;
        // Fixed at 10; a counter starting at 0 resumes the continuation on the tenth frame.
        this.frameLimit = 10;
        this.continuation = continuation;
        this.frameScheduler = frameScheduler;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        frameCounter.element++;
        if (frameCounter.element >= frameLimit) {
            ViewUtils5.getChoreographer().removeFrameCallback(this);
            this.continuation.resumeWith(Unit.LIZ);
        } else {
            // Choreographer frame callbacks run once per post, so counting continues only through
            // this repost.
            this.frameScheduler.postFrameCallback2(this);
        }
    }
}
