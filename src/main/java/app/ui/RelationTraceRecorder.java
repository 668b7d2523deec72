/*
 * Records the timing of one relation page load. onStart starts a stopwatch and captures the
 * network status, and onEnd starts a second one. onTraceResult stops both and hands their
 * durations and the result to a ReportTraceTask on a background executor. After the first
 * onTraceResult, start, end and setExtraValue calls are ignored.
 */
package app.ui;

import Y.ARunnableS97S0100000_12;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.network.spi.INetworkStateService;

public final class RelationTraceRecorder implements PerfTraceListener {
    /**
     * Stays -1 unless setExtraValue runs before the result.
     */
    public long extraValue;
    public Stopwatch2 startSnapshot;
    public NetworkStatus3 networkStatus;
    public final String sceneName;
    public boolean finished;
    public final String pageName;
    public Stopwatch2 endSnapshot;
    public final String sourceName;

    @Override
    public final void setExtraValue(long value) {
        if (!this.finished) {
            this.extraValue = value;
        }
    }

    public RelationTraceRecorder(String pageName, String sceneName, String sourceName) {
        this.pageName = pageName;
        this.sceneName = sceneName;
        this.sourceName = sourceName;
        this.extraValue = -1;
    }

    // Reports only once, and only when both stopwatches were started.
    @Override
    public final void onTraceResult(PageData2<?> pageData) {
        if (!this.finished) {
            // finished is set before the stopwatch checks, so a result that arrives without
            // onStart or onEnd still closes the trace, and nothing is reported.
            this.finished = true;
            Stopwatch2 stopwatch = this.startSnapshot;
            if (stopwatch != null) {
                stopwatch.stop();
                // Each duration is stopTime minus startTime after stop; with onStart at 100, onEnd
                // at 400 and the result at 500, durations are 400 and 100.
                long startDuration = stopwatch.stopTime - stopwatch.startTime;
                Stopwatch2 stopwatch2 = this.endSnapshot;
                if (stopwatch2 != null) {
                    stopwatch2.stop();
                    long endDuration = stopwatch2.stopTime - stopwatch2.startTime;
                    // Reporting leaves the calling thread; the task reads networkStatus and
                    // extraValue from this recorder when it runs.
                    ExecutorHolder11.backgroundExecutor().execute(new ARunnableS97S0100000_12((Object) new ReportTraceTask(pageData, this, startDuration, endDuration), 239));
                }
            }
        }
    }

    @Override
    public final void onEnd() {
        if (!this.finished) {
            this.endSnapshot = StopwatchFactory.startNew();
        }
    }

    @Override
    public final void onStart() {
        if (!this.finished) {
            this.startSnapshot = StopwatchFactory.startNew();

            this.networkStatus = ServiceManager.get().getService(INetworkStateService.class).getNetworkStatus();
        }
    }
}
