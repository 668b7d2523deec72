/*
 * Runnable that copies starting CPU, memory and GPU readings from a BasePerfRecorder into its perf
 * data, then starts the recorder's sampling by posting message 100 to its timer handler after
 * sampleInterval. Errors pass through ExceptionFilter.shouldSwallow: swallowed ones end the run
 * quietly, and others are rethrown before TraceLogger.end is reached.
 */
package app.ui;

import android.os.Handler;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.framework.trace.BasePerfData;
import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.framework.trace.BasePerfRecorder;
import com.bytedance.android.livesdkapi.host.IHostPerformanceMonitor;

public final class BasePerfBaselineTask implements Runnable {
    public final BasePerfRecorder recorder;

    public BasePerfBaselineTask(BasePerfRecorder recorder) {
        this.recorder = recorder;
    }

    @Override // java.lang.Runnable
    public void run() {
        TraceLogger.begin("BasePerfRecorder@d347.<init>$1");
        try {
            BasePerfData perfData = this.recorder.getPerfData();
            IHostPerformanceMonitor monitor = this.recorder.monitor;
            // With no monitor the GPU baseline is stored as 0.0.
            perfData.baselineGpuUsage = monitor == null ? 0.0d : monitor.U22();
            this.recorder.getPerfData().baselineMemoryUsage = this.recorder.getMemoryUsage();
            this.recorder.getPerfData().baselineCpuRate = this.recorder.getCpuRate();
            Handler handler = this.recorder.timerHandler;
            // Sent only after all three baselines are stored, so the first sample finds them set;
            // if a reading throws, this message is never posted.
            handler.sendEmptyMessageDelayed(100, this.recorder.sampleInterval);
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e;
            }
        }
        TraceLogger.end("BasePerfRecorder@d347.<init>$1");
    }
}
