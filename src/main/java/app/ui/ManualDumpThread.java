/*
 * Thread that runs a LocalDumpTask's dump away from the caller. It calls the base run, then
 * DumpRunner.dump with debug on and the task's timeout, report flag and trigger source. Exceptions
 * are rethrown unless ExceptionFilter ignores them.
 */
package app.ui;

import com.bytedance.bpea.transmit.delegate.BPEAThread;

public final class ManualDumpThread extends BPEAThread {

    public final LocalDumpTask mTask;

    public ManualDumpThread(LocalDumpTask task) {
        super("manual-dump");
        mTask = task;
    }

    @Override
    public final void run() {
        TraceLogger.begin("LocalDumpHelper@6424.register$1$onReceive$1$1");
        // Read before the body so that finally knows whether a trace for this thread's context
        // must be ended.
        final boolean traced = TraceHelper2.isTraced(this.getBpeaTraceContext());
        try {
            super.run();
            ApmLog.log("LocalMemDump", "dumpHprof And Report in sub thread");
            LocalDumpTask task = mTask;
            DumpRunner.dump(new DumpConfig(true, task.dumpTimeoutSeconds), task.reportPost, task.triggeredFrom);
        } catch (Throwable t) {
            if (!ExceptionFilter.shouldIgnore(t)) {
                throw t;
            }
        } finally {
            if (traced) {
                // Runs whether the dump succeeds, throws, or has its exception swallowed.
                TraceHelper2.endTrace();
            }
        }
        TraceLogger.end("LocalDumpHelper@6424.register$1$onReceive$1$1");
    }

}
