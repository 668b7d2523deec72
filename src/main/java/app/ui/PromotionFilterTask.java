/*
 * Runnable that restarts the shared promotion countdown inside a trace section, cancelling any
 * running timer first so only one ticks.
 */
package app.ui;

import android.os.CountDownTimer;

public final class PromotionFilterTask implements Runnable {
    public final long durationMillis;

    public PromotionFilterTask(long j) {
        this.durationMillis = j;
    }

    public final void restartTimer() {
        long j = this.durationMillis;
        try {
            CountDownTimer timer = PromotionTracker.timer;
            if (timer != null) {
                timer.cancel();
            }
            // The timer runs 100000 ms past the given duration, so 60000 gives a 160000 ms
            // countdown; start() returns the timer itself, and that is what gets stored.
            PromotionTracker.timer = new PromotionCountDownTimer(j + 100000).start();
        } catch (Exception e) {
            // Failures while creating or starting the timer are reported with their message and do
            // not propagate.
            EcMonitor.report(EcErrorCode.ERR98,
                    new RuntimeException(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("CountDownTimer Exception: ")
                    .append(e.getMessage()))), null);
        }
    }

    @Override
    public final void run() {
        TraceLogger.begin("OspSkuPromotionUtils@67f0.filterPromotionSku$3$1");
        try {
            restartTimer();
        } catch (Throwable th) {
            if (!ExceptionGuard.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("OspSkuPromotionUtils@67f0.filterPromotionSku$3$1");
    }
}
