/*
 * Chained after an earlier task: once that task finishes, it checks whether the cover task is
 * still pending. If so, it logs and hands off to CoverWorkspace.checkAndNext. The work is wrapped
 * in begin and end markers with the same label, and it returns an already resolved task.
 */
package app.ui;

import kotlin.Unit;

import tasks.Callback2;

// getCoverOptimizedLogic$generateVideoCoverTask$1$6
public final class CoverTaskContinuation<TTaskResult, TContinuationResult> implements TaskContinuation {

    public final Callback2<Unit> coverTask;

    public final Runnable runnable;

    public final CoverWorkspace workspace;

    public final boolean flag;

    public final boolean skipFlag;

    public final Runnable fallback;

    public CoverTaskContinuation(Callback2<Unit> coverTask, Runnable runnable, CoverWorkspace workspace, boolean flag, boolean skipFlag, Runnable fallback) {
        this.coverTask = coverTask;
        this.runnable = runnable;
        this.workspace = workspace;
        this.flag = flag;
        this.skipFlag = skipFlag;
        this.fallback = fallback;
    }

    @Override
    public final Object then(TaskExecutor9 task) {
        AtomicActivityComponent7.begin("EditRootScene@37d3.getCoverOptimizedLogic$generateVideoCoverTask$1$6");
        if (!coverTask.task.isCompleted()) {
            LogForwarder.logMessage("cover task not completed");
            // skipFlag goes into the same argument slot where CoverRetryRunnable passes flag2.
            CoverWorkspace.checkAndNext(coverTask, runnable, workspace, flag, skipFlag, fallback);
        }
        // A task resolved with null lets any continuation chained after this one go on without
        // waiting or carrying a value.
        TaskExecutor9 result = TaskExecutor9.forResult(null);
        AtomicActivityComponent7.end("EditRootScene@37d3.getCoverOptimizedLogic$generateVideoCoverTask$1$6");
        return result;
    }
}
