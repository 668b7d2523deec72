/*
 * Per-frame step that advances the countdown of a PendantCountDownView. While the view's state is
 * 1, each frame adds the wall-clock time since the previous frame to the view's elapsed time,
 * updates the progress angle, notifies the listener, redraws and reposts itself. Once elapsed time
 * reaches the target, it clamps elapsed time to the target, reports final progress, sets state 3
 * and calls onFinish. The shared ElapsedTime holder carries the previous frame's timestamp from
 * one frame to the next. The frame time the Choreographer passes in is ignored.
 */
package app.ui;

import android.view.Choreographer;

public final class CountDownFrameCallback implements Choreographer.FrameCallback {
    public final ElapsedTime lastFrameTime;
    public final long targetTime;
    public final PendantCountDownView view;

    public CountDownFrameCallback(PendantCountDownView pendantCountDownView, ElapsedTime elapsedTime, long j) {
        this.view = pendantCountDownView;
        this.lastFrameTime = elapsedTime;
        this.targetTime = j;
    }

    @Override // android.view.Choreographer.FrameCallback
    public final void doFrame(long j) {
        // Any state other than 1 ends the loop: the callback unregisters itself instead of
        // reposting, and no listener is called.
        if (this.view.state != 1) {
            ViewUtils5.choreographer().removeFrameCallback(this);
            return;
        }
        long now = TimeUtils5.now();
        PendantCountDownView pendantCountDownView = this.view;
        long j2 = pendantCountDownView.elapsedTime;
        // Gap since the last frame. A negative gap counts as zero, so elapsed time never shrinks.
        long j3 = now - this.lastFrameTime.element;
        long j4 = 0;
        if (j3 > 0) {
            j4 = j3;
        }
        long j5 = j2 + j4;
        pendantCountDownView.elapsedTime = j5;
        // The timestamp is stored before the target check, so the next frame measures only its own
        // gap.
        this.lastFrameTime.element = now;
        if (j5 < this.targetTime) {
            float f = j5 / this.view.duration;
            // Converts the fraction back into time, and this becomes the second value passed to
            // onProgress.
            long j6 = (long) (f * this.view.duration);
            PendantCountDownView pendantCountDownView2 = this.view;
            pendantCountDownView2.progressAngle = f * pendantCountDownView2.maxAngle;
            CountDownListener3 countDownListener3 = this.view.listener;
            if (countDownListener3 != null) {
                countDownListener3.onProgress(f, j6);
            }
            // Requests a redraw so the new progressAngle is drawn.
            this.view.invalidate();
            // Reposting keeps one step per frame until the target is reached or the state changes.
            ViewUtils5.choreographer().postFrameCallback(this);
            return;
        }
        // Logs elapsed time before clamping, so the value can exceed the target by the last
        // frame's gap.
        Logger26.debug("PendantCountDownView", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("END Time = ").append(this.view.elapsedTime)));
        PendantCountDownView pendantCountDownView3 = this.view;
        long j7 = this.targetTime;
        // Clamping to the target means the final report never overshoots even when the last frame
        // did.
        pendantCountDownView3.elapsedTime = j7;
        // Example: with a target of 5000 and a duration of 5000, the fraction is exactly 1.0 and
        // the angle equals maxAngle.
        float f2 = ((float) j7) / pendantCountDownView3.duration;
        long j8 = (long) (f2 * pendantCountDownView3.duration);
        PendantCountDownView pendantCountDownView4 = this.view;
        pendantCountDownView4.progressAngle = f2 * pendantCountDownView4.maxAngle;
        CountDownListener3 countDownListener32 = pendantCountDownView4.listener;
        if (countDownListener32 != null) {
            countDownListener32.onProgress(f2, j8);
        }
        this.view.invalidate();
        // The state changes before onFinish runs, so a listener that reads the view's state sees
        // 3.
        this.view.state = 3;
        CountDownListener3 countDownListener33 = this.view.listener;
        if (countDownListener33 != null) {
            countDownListener33.onFinish();
        }
    }
}
