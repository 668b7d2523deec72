/*
 * A timer task whose integer type picks its job. Type 0 logs a comment-preload event, type 1
 * samples device network traffic into NetworkMonitor's shared counters, and any other type falls
 * back to the base task. Each job runs inside a trace section with the task's trace context
 * pushed, and exceptions are swallowed only when the filter allows it.
 */
package app.ui;

import android.net.TrafficStats;

public class MonitorTimerTask extends BaseTask {
    /**
     * Fixed at construction; it selects the branch in run and prefixes toString.
     */
    public final int taskType;

    public MonitorTimerTask(int taskType) {
        this.taskType = taskType;
    }

    // Records the traffic delta since the previous sample and keeps the peak values.
    public static void collectNetworkSpeed() {
        synchronized (NetworkMonitor.INSTANCE) {
            try {
                // If reading either total throws a RuntimeException, the baselines keep their old
                // values and the message is logged instead.
                long rxTotal = SystemHelpers.getTotalRxBytes();
                long totalTxBytes = TrafficStats.getTotalTxBytes();
                // The first sample only stores the baseline, because both start counters are still
                // zero. For example, with startRx 1000 and rxTotal 1500, rxBytes becomes 500 and
                // maxRxBytes becomes at least 500.
                if (NetworkMonitor.startRx > 0 && NetworkMonitor.startTx > 0) {
                    NetworkMonitor.rxBytes = rxTotal - NetworkMonitor.startRx;
                    NetworkMonitor.txBytes = totalTxBytes - NetworkMonitor.startTx;
                    NetworkMonitor.maxRxBytes = Math.max(NetworkMonitor.rxBytes, NetworkMonitor.maxRxBytes);
                    NetworkMonitor.maxTxBytes = Math.max(NetworkMonitor.txBytes, NetworkMonitor.maxTxBytes);
                }
                // The baseline moves on every successful call, so each delta covers only the
                // interval since the previous sample.
                NetworkMonitor.startRx = rxTotal;
                NetworkMonitor.startTx = totalTxBytes;
            } catch (RuntimeException e) {
                // A null message becomes an empty string so the log line can still be built.
                // Nothing is logged when no logger is set.
                String message = e.getMessage();
                if (message == null) {
                    message = "";
                }
                TaskLogger taskLogger = TaskSchedulerLog.logger;
                if (taskLogger != null) {
                    StringBuilder sb = StringBuilderUtils.obtain();
                    sb.append("TaskScheduler | ");
                    sb.append(message);
                    taskLogger.debug(StringBuilderUtils.build(sb));
                }
            }
        }
        // The counter stops at 12: once it reaches 12 the condition fails and it is not
        // incremented again.
        if (NetworkMonitor.sampleCount <= 11) {
            NetworkMonitor.sampleCount++;
        }
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0:
                runCommentPreloadCacheTimer(this);
                return;
            case 1:
                runNetworkCollect(this);
                return;
            default:
                super.run();
                return;
        }
    }

    public static final void runCommentPreloadCacheTimer(MonitorTimerTask monitorTimerTask) {
        TraceSection.begin("CommentPreloadCacheTimer@112e.restartTimer$1");
        // The context is popped only if the push reported success, which keeps pushes and pops
        // paired.
        boolean tracePushed = TraceContext.push(monitorTimerTask.bpeaTraceContext);
        try {
            try {
                CommentPreloadTimer.INSTANCE.getClass();
                EventLogger.onEventV3("comment_preload_waste");
            } catch (Throwable th) {
                // Only exceptions accepted by the filter are swallowed.
                if (!ExceptionFilter.shouldSwallow(th)) {
                    // Throwables the filter rejects reach the caller after the finally block has
                    // popped the trace context.
                    throw th;
                }
            }
        } finally {
            if (tracePushed) {
                TraceContext.pop();
            }
        }
        TraceSection.end("CommentPreloadCacheTimer@112e.restartTimer$1");
    }

    public static final void runNetworkCollect(MonitorTimerTask monitorTimerTask) {
        TraceSection.begin("NetworkMonitor@edd6.startCollectingNetworkSpeed$collectNetworkInfoTask$1");
        boolean tracePushed = TraceContext.push(monitorTimerTask.bpeaTraceContext);
        try {
            try {
                // Uses the same trace and exception handling as the comment-preload job, wrapped
                // around a single traffic sample.
                collectNetworkSpeed();
            } catch (Throwable th) {
                // Only exceptions accepted by the filter are swallowed.
                if (!ExceptionFilter.shouldSwallow(th)) {
                    throw th;
                }
            }
        } finally {
            if (tracePushed) {
                TraceContext.pop();
            }
        }
        TraceSection.end("NetworkMonitor@edd6.startCollectingNetworkSpeed$collectNetworkInfoTask$1");
    }

    @Override
    public String toString() {
        // Renders as the type, an underscore, then the base task's string; for example, type 1
        // gives "1_" followed by that string.
        StringBuilder sb = new StringBuilder();
        sb.append(this.taskType);
        sb.append("_");
        sb.append(super.toString());
        return sb.toString();
    }
}
