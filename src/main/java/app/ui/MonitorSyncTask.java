/*
 * Runnable that copies MonitorReporter's in-memory data to storage, tagged with the timestamp it
 * was created with.
 */
package app.ui;

public final class MonitorSyncTask implements Runnable {
    public final long timestamp;

    public MonitorSyncTask(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    @TaskInfo(distinctId = 21L, scene = "boot", taskPriority = TaskPriority.P2)
    public final void run() {
        TraceLogger.begin("ZeroVideoViewLogger@7e60.syncMonitorData2Storage$1");
        try {
            Object lock = MonitorReporter.lock;
            long time = timestamp;
            // The compare, save and timestamp update all happen under MonitorReporter.lock, so an
            // older task cannot overwrite data saved by a newer one.
            synchronized (lock) {
                // For example, with tasks stamped 200 and then 150, the second finds 150 not
                // greater than 200 and skips. An equal stamp also skips.
                if (time > MonitorReporter.lastSyncedTime) {
                    MonitorDataStore.saveMonitorData(MonitorReporter.dataHolder.state);
                    MonitorReporter.lastSyncedTime = time;
                }
            }
        } catch (Throwable e) {
            // Ignored exceptions are swallowed so the trace end still runs, and any other
            // exception is rethrown.
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e;
            }
        }
        TraceLogger.end("ZeroVideoViewLogger@7e60.syncMonitorData2Storage$1");
    }
}
