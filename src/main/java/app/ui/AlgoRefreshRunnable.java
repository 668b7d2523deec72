/*
 * Runs the refresh assem's retryRefresh(0) between begin and end trace markers, swallowing any
 * throwable that ExceptionFilter reports as ignorable and rethrowing all others.
 */
package app.ui;

import com.ss.android.ugc.aweme.compliance.protection.algorefresh.AlgoRefreshAssem;

public final class AlgoRefreshRunnable implements Runnable {
    public final AlgoRefreshAssem assem;

    public AlgoRefreshRunnable(AlgoRefreshAssem assem) {
        this.assem = assem;
    }

    @Override
    public final void run() {
        TraceLogger.begin("AlgoRefreshAssem@6ba.onViewCreated$1");
        try {
            assem.retryRefresh(0);
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) throw e;
        }
        TraceLogger.end("AlgoRefreshAssem@6ba.onViewCreated$1");
    }
}
