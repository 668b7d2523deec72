/*
 * Deferred task that closes a bind-ability timing started elsewhere. It takes the start time
 * recorded for its report context and host name out of AssemMonitor.startTimes. If a start was
 * there and CacheReporter2 allows reporting for that context, it builds
 * BindAbilityPerformanceTrackParams from the holder, sets the elapsed time and the success flag,
 * and reports them. The constructor only stores its arguments, and all the work happens in invoke.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredScopeEventTask extends LambdaBase implements Function0 {
    public final ReportContext2 uuid;
    public final String hostName;
    /**
     * Used as the end timestamp: the reported duration is this value minus the stored start.
     */
    public final long delayMs;
    public final boolean isSuccess;
    public final AssemContextHolder holder;

    public DeferredScopeEventTask(
            ReportContext2 uuid,
            String hostName,
            long delayMs,
            boolean isSuccess,
            AssemContextHolder holder) {
        super(0);
        this.uuid = uuid;
        this.hostName = hostName;
        this.delayMs = delayMs;
        this.isSuccess = isSuccess;
        this.holder = holder;
    }

    @Override
    public Object invoke() {
        ConcurrentHashMap<CacheKey7, Long> startTimes = AssemMonitor.startTimes;
        // Only report once per recorded start: the entry is consumed here.
        Long pendingStartMs = startTimes.remove(new CacheKey7(this.uuid, this.hostName));
        // A missing entry means the start was never recorded or another task already consumed it.
        // In that case nothing is reported.
        if (pendingStartMs != null) {
            long startMs = pendingStartMs;
            if (CacheReporter2.shouldReport(this.uuid)) {
                // For example, a start of 1200 and delayMs of 1500 give a duration of 300. No
                // clamping is applied, so an earlier end yields a negative duration.
                long durationMs = this.delayMs - startMs;
                BaseParams2 params =
                        new BindAbilityPerformanceTrackParams(this.holder);
                params.duration = durationMs;
                params.valid = this.isSuccess;
                CacheReporter2.report(this.uuid, params);
            }
        }
        return Unit.INSTANCE;
    }
}
