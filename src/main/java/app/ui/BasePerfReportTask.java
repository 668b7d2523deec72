/*
 * Runnable that closes a measurement session: it records quit readings, works out how far the
 * averages rose above the baselines, and logs the whole perf data as one event. run wraps
 * reportPerf so exceptions pass ExceptionFilter.shouldSwallow, and TraceLogger.end runs only when
 * nothing is rethrown.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.framework.trace.BasePerfData;
import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.framework.trace.BasePerfRecorder;
import com.bytedance.android.livesdkapi.host.IHostPerformanceMonitor;

import org.json.JSONObject;

public final class BasePerfReportTask implements Runnable {
    public final BasePerfRecorder recorder;

    public BasePerfReportTask(BasePerfRecorder recorder) {
        this.recorder = recorder;
    }

    @Override // java.lang.Runnable
    public void run() {
        TraceLogger.begin("BasePerfRecorder@d347.report$1$1");
        try {
            reportPerf();
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e;
            }
        }
        TraceLogger.end("BasePerfRecorder@d347.report$1$1");
    }

    public final void reportPerf() {
        try {
            double d;
            this.recorder.getPerfData().quitCpuRate = this.recorder.getCpuRate();
            this.recorder.getPerfData().quitMemoryUsage = this.recorder.getMemoryUsage();
            BasePerfData perfData = this.recorder.getPerfData();
            IHostPerformanceMonitor monitor = this.recorder.monitor;
            if (monitor != null) {
                d = monitor.U22();
            } else {
                d = 0.0d;
            }
            perfData.quitGpuUsage = d;
            // Increase is average minus baseline; an average memory of 320 against a baseline of
            // 250 gives 70, and a negative result means usage fell.
            this.recorder.getPerfData().averageMemoryUsageIncrease = this.recorder.getPerfData().averageMemoryUsage - this.recorder.getPerfData().baselineMemoryUsage;
            this.recorder.getPerfData().averageCpuRateIncrease = this.recorder.getPerfData().averageCpuRate - this.recorder.getPerfData().baselineCpuRate;
            this.recorder.getPerfData().averageGpuUsageIncrease = this.recorder.getPerfData().averageGpuUsage - this.recorder.getPerfData().baselineGpuUsage;
            // The JSON string is parsed back into a JSONObject so its fields go into the event; a
            // null string skips logging entirely.
            String json = JsonUtils11.toJsonString(this.recorder.getPerfData());
            if (json != null) {
                BasePerfRecorder basePerfRecorder = this.recorder;
                EventLogBuilder onEvent = LiveEventFactory.createEvent("livesdk_game_partnership_mix_page_base_perf");
                // Adds sourcePage paired with "mix_page_tag" ahead of the perf fields.
                onEvent.putValue(basePerfRecorder.sourcePage, "mix_page_tag");
                onEvent.putOrgJsonObject(new JSONObject(json));
                onEvent.eventLogger();
            }
        } catch (Throwable e) {
            // Checked exceptions such as a JSONException from the JSONObject constructor leave
            // here unwrapped and reach the filter in run.
            throw sneakyThrow(e);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
