/*
 * Runnable run on each time split that takes one CPU, memory and GPU sample from the recorder,
 * keeps per-metric peaks in its perf data, and refreshes the running averages from sums kept on
 * the recorder itself. run routes exceptions through ExceptionFilter.shouldSwallow like the other
 * recorder tasks.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.framework.trace.BasePerfRecorder;
import com.bytedance.android.livesdkapi.host.IHostPerformanceMonitor;

public final class BasePerfTimeSplitTask implements Runnable {
    public final BasePerfRecorder recorder;

    public BasePerfTimeSplitTask(BasePerfRecorder recorder) {
        this.recorder = recorder;
    }

    @Override // java.lang.Runnable
    public void run() {
        TraceLogger.begin("BasePerfRecorder@d347.onTimeSplitArrived$1");
        try {
            recordTimeSplit();
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e;
            }
        }
        TraceLogger.end("BasePerfRecorder@d347.onTimeSplitArrived$1");
    }

    public final void recordTimeSplit() {
        BasePerfRecorder basePerfRecorder = this.recorder;
        // Counting the sample first keeps the divisor at least 1 for the averages below.
        basePerfRecorder.frameCount++;
        double cpuRate = basePerfRecorder.getCpuRate();
        double memoryUsage = this.recorder.getMemoryUsage();
        IHostPerformanceMonitor monitor = this.recorder.monitor;
        double gpuUsage = monitor == null ? 0.0d : monitor.U22();
        BasePerfRecorder basePerfRecorder2 = this.recorder;
        // Running sums of cpu, memory and gpu samples, used for the averages below.
        basePerfRecorder2.baselineMemoryUsage += cpuRate;
        basePerfRecorder2.baselineCpuRate += memoryUsage;
        basePerfRecorder2.baselineGpuUsage += gpuUsage;
        // Peaks rise only on a strictly larger reading, starting from whatever the perf data
        // already holds.
        if (cpuRate > this.recorder.getPerfData().peakCpuRate) {
            this.recorder.getPerfData().peakCpuRate = cpuRate;
        }
        if (memoryUsage > this.recorder.getPerfData().peakMemoryUsage) {
            this.recorder.getPerfData().peakMemoryUsage = memoryUsage;
        }
        if (gpuUsage > this.recorder.getPerfData().peakGpuUsage) {
            this.recorder.getPerfData().peakGpuUsage = gpuUsage;
        }
        // Each average is a running sum over frameCount; CPU samples of 10 then 20 give a sum of
        // 30 over 2, so averageCpuRate becomes 15.
        this.recorder.getPerfData().averageCpuRate = this.recorder.baselineMemoryUsage / this.recorder.frameCount;
        this.recorder.getPerfData().averageMemoryUsage = this.recorder.baselineCpuRate / this.recorder.frameCount;
        this.recorder.getPerfData().averageGpuUsage = this.recorder.baselineGpuUsage / this.recorder.frameCount;
    }
}
