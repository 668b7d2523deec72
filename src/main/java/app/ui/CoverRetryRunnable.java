/*
 * Runs when a cover attempt ends: it hands the workspace, cover task and paths to
 * ARunnableS0S0720000_15.LIZIZ$1. If the cover task is still pending, it passes everything it
 * captured to CoverWorkspace.checkAndNext. Unlike CoverCompletionRunnable, it does not complete
 * the task or choose between callback and fallback itself; that choice belongs to checkAndNext.
 */
package app.ui;

import Y.ARunnableS0S0720000_15;

import java.util.List;

import kotlin.Unit;

import tasks.Callback2;

public final class CoverRetryRunnable implements CoverCallback {

    public final Callback2<Unit> coverTask;

    public final CoverWorkspace workspace;

    public final List<String> paths;

    public final Runnable callback;

    public final boolean flag;

    public final boolean flag2;

    public final Runnable fallback;

    public CoverRetryRunnable(long timeoutMs, Callback2<Unit> coverTask, CoverWorkspace workspace, List<String> paths, Runnable callback, boolean flag, boolean flag2, Runnable fallback) {
        this.coverTask = coverTask;
        this.workspace = workspace;
        this.paths = paths;
        this.callback = callback;
        this.flag = flag;
        this.flag2 = flag2;
        this.fallback = fallback;
    }

    @Override
    public final void run() {
        Callback2<Unit> coverTask = this.coverTask;
        CoverWorkspace workspace = this.workspace;
        List<String> paths = this.paths;
        Runnable callback = this.callback;
        boolean flag = this.flag;
        boolean flag2 = this.flag2;
        Runnable fallback = this.fallback;
        // This helper call happens before the completion check, so it runs even when the task is
        // already completed.
        ARunnableS0S0720000_15.LIZIZ$1(workspace, coverTask, paths);
        if (HeaderFeatureGate.isEnabled() && !MainThreadUtils3.isMainThread()) {
            LogForwarder.logMessage("cover task not in Main Thread");
        }
        // An already completed task ends run here, so checkAndNext is never reached twice through
        // this runnable for one finished task.
        if (!coverTask.task.isCompleted()) {
            CoverWorkspace.checkAndNext(coverTask, callback, workspace, flag, flag2, fallback);
        }
    }
}
