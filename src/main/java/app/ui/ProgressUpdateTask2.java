/*
 * Polls playback on the main looper every 200 ms for a commerce video delegate. It records a
 * "play" event for the delegate's aweme once the current player's position reaches the trigger
 * time. run wraps update in trace markers and rethrows any throwable the filter does not judge
 * ignorable. Once the weakly held delegate is gone, update returns without rescheduling, which
 * ends the loop.
 */
package app.ui;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.ss.android.ugc.aweme.commercialize.feed.CommerceVideoDelegateKt;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.lang.ref.WeakReference;

public final class ProgressUpdateTask2 implements Runnable {
    /**
     * Main-looper handler, so every poll after the first runs on the main thread.
     */
    public final BPEAHandler connect = new BPEAHandler(Looper.getMainLooper());
    /**
     * Weak, so the polling task does not keep the delegate alive.
     */
    public final WeakReference<CommerceVideoDelegateKt> delegateRef;

    // Reports the play event once the trigger time is reached, then reschedules itself
    public final void update() {
        CommerceVideoDelegateKt commerceVideoDelegateKt = this.delegateRef.get();
        if (commerceVideoDelegateKt == null) {
            return;
        }
        Aweme aweme = commerceVideoDelegateKt.aweme;
        long currentPosition = PlayerManager2.currentPlayer().getCurrentPosition();
        // Example: with trigger time 3000 ms, position 3100 passes the check, while 2900 waits for
        // a later tick.
        if (aweme != null && AwemeFlagChecker2.isTrackable(aweme) && currentPosition >= AwemeFlagChecker2.getTriggerTime(aweme)) {
            AwemeFlagChecker2 awemeFlagChecker2 = AwemeFlagChecker2.INSTANCE;
            // The event is recorded only while flag bit 2 is clear, and markReported is called
            // right after recording.
            if ((AwemeFlagChecker2.getFlags(awemeFlagChecker2, aweme) & 2) == 0) {
                AwemeFlagChecker2.recordEvent(aweme, "play");
                awemeFlagChecker2.markReported(aweme);
            }
        }
        // Clearing pending posts first keeps at most one copy of this task queued, even when
        // update is called while a post is pending.
        this.connect.removeCallbacks(this);
        ViewUtils5.postDelayed(200L, this.connect, this);
    }

    public ProgressUpdateTask2(CommerceVideoDelegateKt commerceVideoDelegateKt) {
        this.delegateRef = new WeakReference<>(commerceVideoDelegateKt);
    }

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("CommerceVideoDelegateKt$UpdateProgressTask@3243.run");
        try {
            update();
        } catch (Throwable e) {
            // Ignorable throwables are swallowed; if one came before the reschedule, polling
            // stops. Others propagate and skip the end trace marker.
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("CommerceVideoDelegateKt$UpdateProgressTask@3243.run");
    }
}
