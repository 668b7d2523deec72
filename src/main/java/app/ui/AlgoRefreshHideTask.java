/*
 * Runnable that hides the content view of an AlgoRefreshAssem and brackets the work with begin and
 * end trace markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.compliance.protection.algorefresh.AlgoRefreshAssem;

public final class AlgoRefreshHideTask implements Runnable {

    public final AlgoRefreshAssem assem;

    public AlgoRefreshHideTask(AlgoRefreshAssem algoRefreshAssem) {
        this.assem = algoRefreshAssem;
    }

    @Override
    public final void run() {
        TraceLogger.begin("AlgoRefreshAssem@6ba.hideRunnable$1");
        try {
            // 8 == View.GONE
            ViewUtils5.setVisibility(8, this.assem.getContentView());
        } catch (Throwable th) {
            // Throwables for which ExceptionFilter.isIgnorable returns true are swallowed, so the
            // task completes and TraceLogger.end runs; any other is rethrown and the end marker is
            // skipped.
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("AlgoRefreshAssem@6ba.hideRunnable$1");
    }
}
