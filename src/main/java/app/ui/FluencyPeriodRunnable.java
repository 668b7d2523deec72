/*
 * Switches a performance monitor between sampling and idle phases by reposting itself on a
 * handler. Each run flips the phase: it either starts the monitor and reschedules itself after
 * LiveFluencyPeriodDurationSetting's value, or stops the monitor and reschedules itself after
 * LiveFluencyPeriodIntervalSetting's value. The cycle repeats for as long as the handler keeps
 * running it.
 */
package app.ui;

import android.os.Handler;

import com.bytedance.android.livesdk.livesetting.performance.LiveFluencyPeriodDurationSetting;
import com.bytedance.android.livesdk.livesetting.performance.LiveFluencyPeriodIntervalSetting;

public final class FluencyPeriodRunnable implements Runnable {
    public final Handler handler;
    public final PerformanceMonitor5 monitor;
    /**
     * True means the next run starts the monitor; false means it stops it. It starts out true, so
     * the first run begins a sampling phase.
     */
    public boolean periodActive;

    public FluencyPeriodRunnable(Handler handler, SlideTrackerConfig slideTrackerConfig) {
        this.handler = handler;
        this.monitor = slideTrackerConfig;
        this.periodActive = true;
    }

    public final void togglePeriod() {
        // Even with a null monitor the flag still flips and the next run is still scheduled, so
        // the cycle keeps going.
        if (this.periodActive) {
            PerformanceMonitor5 dh = this.monitor;
            if (dh != null) {
                dh.start();
            }
            this.periodActive = false;
            Handler handler = this.handler;
            // The sampling phase lasts this long before the runnable runs again to stop the
            // monitor.
            ViewUtils5.postDelayed(LiveFluencyPeriodDurationSetting.INSTANCE.getValue(), handler, this);
            return;
        }
        PerformanceMonitor5 dh = this.monitor;
        if (dh != null) {
            dh.stop();
        }
        this.periodActive = true;
        Handler handler = this.handler;
        // The idle phase lasts this long before the runnable runs again to restart sampling.
        ViewUtils5.postDelayed(LiveFluencyPeriodIntervalSetting.INSTANCE.getValue(), handler, this);
    }

    @Override
    public final void run() {
        TraceLogger.begin("PeriodRunnable@1f37.run");
        // Throwables that ExceptionFilter reports as handled are swallowed; any other is rethrown.
        try {
            togglePeriod();
        } catch (Throwable e) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
        }
        TraceLogger.end("PeriodRunnable@1f37.run");
    }
}
