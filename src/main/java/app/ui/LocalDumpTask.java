/*
 * Decides whether to take a heap dump, and on which thread. A dump happens when mNeedDump forces
 * it or when LeakWatchState.leakChecker reports a leak. The dump runs either on a new
 * ManualDumpThread or inline through DumpRunner.dump, with debug on and the given timeout.
 * Otherwise the task writes a no-leak message into its result.
 */
package app.ui;

public final class LocalDumpTask implements Runnable {
    public final DumpResult mResult;
    public final boolean mNeedDump;
    public final boolean runInThreadEnabled;
    public final int dumpTimeoutSeconds;
    public final boolean reportPost;
    public final String triggeredFrom;

    /**
     * @param result                         dump结果
     * @param needDump                       true 时不检查是否存在泄漏，直接 dump
     * @param runInThreadEnabled             true 在子线程中 dump
     * @param dumpTimeoutSeconds             dump超时时间
     */
    public LocalDumpTask(DumpResult result, boolean needDump, boolean runInThreadEnabled, int dumpTimeoutSeconds, boolean reportPost, String triggeredFrom) {
        mResult = result;
        mNeedDump = needDump;
        this.runInThreadEnabled = runInThreadEnabled;
        this.dumpTimeoutSeconds = dumpTimeoutSeconds;
        this.reportPost = reportPost;
        this.triggeredFrom = triggeredFrom;
    }

    @Override
    public final void run() {
        TraceLogger.begin("LocalDumpHelper@6424.register$1$onReceive$1");
        try {
            dumpAndReport();
        } catch (Throwable t) {
            // Exceptions that ExceptionFilter marks as ignorable are swallowed; all others
            // propagate.
            if (!ExceptionFilter.shouldIgnore(t)) {
                throw t;
            }
        }
        TraceLogger.end("LocalDumpHelper@6424.register$1$onReceive$1");
    }

    public final void dumpAndReport() {
        // hasLeak is called even when mNeedDump already forces a dump.
        boolean existLeak = LeakWatchState.leakChecker.hasLeak();
        if (mNeedDump || existLeak) {
            if (runInThreadEnabled) {
                // The thread reads the timeout, reportPost and triggeredFrom back from this task;
                // mResult is set only when no dump happens.
                new ManualDumpThread(this).start();
            } else {
                ApmLog.log("LocalMemDump", "dumpHprof And Report in main thread");
                // Runs on whatever thread executes this task, and blocks it for the whole dump.
                DumpRunner.dump(new DumpConfig(true, dumpTimeoutSeconds), reportPost, triggeredFrom);
            }
        } else {
            ApmLog.log("LocalMemDump", "no leak find");
            // This string is the only result this task writes.
            mResult.setResultData("fail as no leak find");
        }
    }

}
