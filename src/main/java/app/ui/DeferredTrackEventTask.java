/*
 * Deferred task that closes a get-ability timing. It removes the start time stored in
 * AssemMonitor.startTimes for its report context and host name. If a start was found and
 * CacheReporter2 allows reporting for that context, it builds GetAbilityPerformanceTrackParams
 * from the host, the target class and whether a holder was supplied. It then sets the elapsed time
 * and success flag and hands the params to CacheReporter2.report. Because the entry is removed
 * first, a second task for the same key finds nothing and reports nothing.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredTrackEventTask extends LambdaBase implements Function0 {
    public final ReportContext2 uuid;
    public final String hostName;
    /**
     * Used as the end timestamp: the reported duration is this value minus the stored start.
     */
    public final long delayMs;
    public final boolean isSuccess;
    public final Class<?> target;
    public final AbilityHolder holder;
    public final AbilityHost host;

    public DeferredTrackEventTask(
            ReportContext2 uuid,
            String hostName,
            long delayMs,
            boolean isSuccess,
            Class<?> target,
            AbilityHolder holder,
            AbilityHost host) {
        super(0);
        this.uuid = uuid;
        this.hostName = hostName;
        this.delayMs = delayMs;
        this.isSuccess = isSuccess;
        this.target = target;
        this.holder = holder;
        this.host = host;
    }

    @Override
    public Object invoke() {
        ConcurrentHashMap<CacheKey7, Long> startTimes = AssemMonitor.startTimes;
        // Only report once per recorded start: the entry is consumed here.
        Long pendingStartMs = startTimes.remove(new CacheKey7(this.uuid, this.hostName));
        // Null means there is no pending start for this context and host pair, so the task does
        // nothing and returns Unit.
        if (pendingStartMs != null) {
            long startMs = pendingStartMs;
            if (CacheReporter2.shouldReport(this.uuid)) {
                // For example, a stored start of 2000 and delayMs of 2450 report 450. A delayMs
                // below the start gives a negative value, since nothing clamps it.
                long durationMs = this.delayMs - startMs;
                Class<?> targetClass = this.target;
                // True whenever any holder was passed in and false only when it is null. The
                // holder's contents are not inspected.
                boolean isLogicalMatch = this.holder != null;
                AbilityHost targetHost = this.host;
                BaseParams2 params =
                        new GetAbilityPerformanceTrackParams(targetHost, targetClass, isLogicalMatch);
                params.duration = durationMs;
                params.valid = this.isSuccess;
                CacheReporter2.report(this.uuid, params);
            }
        }
        return Unit.INSTANCE;
    }
}
