/*
 * Runnable that stores one anchor record under its group and entry point in AnchorMonitor's shared
 * store, then logs a warning describing it.
 */
package app.ui;

public final class AnchorRecordTask implements Runnable {
    public final String groupId;
    public final String enterFrom;
    public final AnchorRecord record;

    public AnchorRecordTask(String groupId, String enterFrom, AnchorRecord record) {
        this.groupId = groupId;
        this.enterFrom = enterFrom;
        this.record = record;
    }

    public final void recordAndLog() {
        // Any Exception from storing or logging is swallowed, so a failed record is dropped
        // without a log line.
        try {
            // compareAndSet lets exactly one task, the first to get here, clear whatever the store
            // held before. Every later task, even one running at the same time, skips the clear.
            if (AnchorMonitor.firstRecord.compareAndSet(true, false)) {
                AnchorMonitor.recordStore.records.clear();
            }
            AnchorMonitor.recordStore.record(this.groupId, this.enterFrom, this.record);
            AnchorMonitor.logger.warn(null, "AnchorMonitor", StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder().append("record awemeTrace: ").append(this.record.traceId).append(" step: ").append(this.record.step).append(" state: ").append(this.record.state).append("  componentKey : ").append(this.record.componentKeys)));
        } catch (Exception e) {
        }
    }

    @Override
    public final void run() {
        TraceLogger.begin("AnchorMonitor@9c78.record$1");
        try {
            recordAndLog();
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e;
            }
        }
        TraceLogger.end("AnchorMonitor@9c78.record$1");
    }
}
