/*
 * Runnable that stores how far current CPU, memory and GPU readings sit above the recorded
 * baselines when the page resumes, with the same ExceptionFilter handling in run.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.framework.trace.BasePerfData;
import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.framework.trace.BasePerfRecorder;
import com.bytedance.android.livesdkapi.host.IHostPerformanceMonitor;

public final class BasePerfResumeTask implements Runnable {
    public final BasePerfRecorder recorder;

    public BasePerfResumeTask(BasePerfRecorder recorder) {
        this.recorder = recorder;
    }

    @Override // java.lang.Runnable
    public void run() {
        TraceLogger.begin("BasePerfRecorder@d347.pageOnResume$1");
        try {
            recordIncrease();
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e;
            }
        }
        TraceLogger.end("BasePerfRecorder@d347.pageOnResume$1");
    }

    public final void recordIncrease() {
        // Runs only while increaseMemory is not positive: a baseline of 200 and a reading of 260
        // store 60 and later resumes skip, but a drop to 180 stores -20 and the next resume
        // measures again.
        if (!(this.recorder.getPerfData().increaseMemory > 0.0d)) {
            this.recorder.getPerfData().increaseMemory = this.recorder.getMemoryUsage() - this.recorder.getPerfData().baselineMemoryUsage;
            this.recorder.getPerfData().increaseCpuRate = this.recorder.getCpuRate() - this.recorder.getPerfData().baselineCpuRate;
            BasePerfData perfData = this.recorder.getPerfData();
            IHostPerformanceMonitor monitor = this.recorder.monitor;
            // A missing monitor counts the GPU reading as 0.0, making the increase the negated
            // baseline.
            double d = 0.0d;
            if (monitor != null) {
                d = monitor.U22();
            }
            perfData.increaseGpuUsage = d - this.recorder.getPerfData().baselineGpuUsage;
        }
    }
}
