/*
 * Runs when a cover step finishes: it first passes the workspace, cover task and paths to
 * ARunnableS0S0720000_15.LIZIZ$3, then, if the cover task is still pending, completes it with
 * null. After that it either runs the given callback or advances the workspace. All inputs are
 * captured as final fields at construction, so the only state that changes across calls is the
 * completion of the shared cover task.
 */
package app.ui;

import Y.ARunnableS0S0720000_15;

import java.util.List;

import kotlin.Unit;

import tasks.Callback2;

public final class CoverCompletionRunnable implements CoverCallback {

    public final Callback2<Unit> coverTask;

    public final CoverEditorWorkspace workspace;

    public final List<String> paths;

    public final Runnable callback;

    public final boolean flag;

    public final boolean flag2;

    public final Runnable fallback;

    public CoverCompletionRunnable(long timeoutMs, Callback2<Unit> coverTask, CoverEditorWorkspace workspace, List<String> paths, Runnable callback, boolean flag, boolean flag2,
            Runnable fallback) {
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
        CoverEditorWorkspace workspace = this.workspace;
        List<String> paths = this.paths;
        Runnable callback = this.callback;
        boolean flag = this.flag;
        boolean flag2 = this.flag2;
        Runnable fallback = this.fallback;
        ARunnableS0S0720000_15.LIZIZ$3(workspace, coverTask, paths);
        // The thread check only logs a message; the rest of run continues on whatever thread calls
        // it.
        if (HeaderFeatureGate.isEnabled() && !MainThreadUtils3.isMainThread()) {
            LogForwarder.logMessage("cover task not in Main Thread");
        }
        // Checking completion first means the task is completed at most once by this path. If it
        // is already done, neither the callback nor advance runs.
        if (!coverTask.task.isCompleted()) {
            coverTask.complete(null);
            // With no callback, workspace.advance gets the stored flag, flag2 and fallback plus
            // false. When a callback is present it runs instead, and advance is skipped.
            if (callback == null) {
                workspace.advance(flag, flag2, fallback, false);
                return;
            }
            callback.run();
        }
    }
}
