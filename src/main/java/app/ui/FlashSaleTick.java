/*
 * Restarts a flash-sale countdown on the main thread from the model's countdown string. It cancels
 * the owner's pending tick and stores the tick interval. It then sets start, current and end times
 * from one elapsed-realtime reading and posts the owner's tick runnable. The work runs inside a
 * trace section, and throwables that the exception filter doesn't ignore are rethrown.
 */
package app.ui;

import Y.TickRunnable;

import android.os.SystemClock;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.mt.protector.impl.string2number.CastLongProtector;
import com.ss.android.ugc.aweme.ecommercebase.view.coupon.FlashSaleModel;

public final class FlashSaleTick implements Runnable {
    public final long intervalMillis;
    public final FlashSaleModel model;
    public final FlashSaleCountdown owner;

    public FlashSaleTick(FlashSaleCountdown bubble, FlashSaleModel model, long intervalMillis) {
        this.owner = bubble;
        this.model = model;
        this.intervalMillis = intervalMillis;
    }

    @Override
    public final void run() {
        TraceSection.begin("FlashSaleCountDownNewService@3fd0.startCountDownInMainThread$1");
        try {
            FlashSaleCountdown aweme = this.owner;
            FlashSaleModel model = this.model;
            long j = this.intervalMillis;
            // Removes any queued tick first, so a restart doesn't leave a second copy of the
            // runnable queued.
            aweme.handler.removeCallbacks(aweme.tickRunnable == null ? null : aweme.tickRunnable);
            aweme.intervalMillis = j;
            // If parsing fails, the catch below skips setting the times and posting; the old tick
            // has already been removed, so nothing stays queued.
            try {
                String str = model.countdown;
                // The model's countdown is in seconds
                if (str != null) {
                    // For example "30" gives 30,000 ms.
                    j = CastLongProtector.parseLong(str) * 1000;
                } else {
                    j = 0;
                }
                // Negative durations are clamped to 0, so the end time never falls before the
                // start time.
                if (!(j >= 0)) {
                    j = 0;
                }
                // Start and current share this reading, so with a zero duration end equals current
                // and updateStatus reports status 3 (ended); elapsedRealtime does not move with
                // wall-clock changes.
                long uptimeMillis = SystemClock.elapsedRealtime();
                aweme.currentTime = uptimeMillis;
                aweme.startTime = uptimeMillis;
                aweme.endTime = uptimeMillis + j;
                BPEAHandler handler = aweme.handler;
                TickRunnable runnable = aweme.tickRunnable;
                if (runnable == null) {
                    runnable = null;
                }
                ViewUtils2.postToHandler(handler, runnable);
            } catch (Exception unused) {
            }
        } catch (Throwable th) {
            // Throwables the filter accepts are dropped here, and the trace section is then closed
            // below.
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceSection.end("FlashSaleCountDownNewService@3fd0.startCountDownInMainThread$1");
    }
}
