/*
 * Runs one of two actions picked by the tag: tag 0 clears the shared background-audio item list,
 * and tag 1 runs one watch-time tick. A tick advances progress for the tasks in
 * WatchDurationTracker2's shared map and launches background report coroutines for the tasks that
 * are due. It then reposts itself on the tracker's handler one second later, or cancels reporting.
 * The loop continues only while this runnable is the tracker's active one, the watching flag is
 * set and tasks remain.
 */
package Y;

import X.CoroutineScopeFactory2;
import X.StringBuilderUtils;
import X.TraceLogger;
import X.ExceptionFilter;
import X.CoroutineDispatchers;
import X.ViewUtils5;
import X.CoroutineLauncher6;
import X.Logger26;
import X.ListUtils17;
import X.CheckCompletedTasksCoroutine;
import X.TaskProgress3;
import X.WatchDurationTracker2;
import X.WatchLiveStatusTracker;
import X.TaskWrapper2;
import X.AudioPlayerHolder2;

import android.os.SystemClock;

import com.bytedance.android.livesdk.impl.revenue.strategy.base.TaskManagerV2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DurationTrackerRunnable implements Runnable {
    public  final int tag;
    public DurationTrackerRunnable(int i) {
       this.tag=i;
    }
     public static final void exitBgAudioPlay(DurationTrackerRunnable runnable) {
        TraceLogger.begin("BgAudioPlayManager@673c.doInnerExitBgAudioPlay$1L");
        AudioPlayerHolder2.instance.items.clear();
        TraceLogger.end("BgAudioPlayManager@673c.doInnerExitBgAudioPlay$1L");
     }

    public static final void createDurationUpdateRunnable(DurationTrackerRunnable runnable) {
        TraceLogger.begin("TaskWatchLiveDurationTracker@186.createDurationUpdateRunnable$1");
        try {
            runnable.checkCompletedTasks();
        } catch (Throwable th) {
            // Ignorable throwables from a tick end the trace and are swallowed; any other is
            // rethrown.
            if (ExceptionFilter.isIgnorable(th)) {
                TraceLogger.end("TaskWatchLiveDurationTracker@186.createDurationUpdateRunnable$1");
                return;
            }
            throw th;
        }
        TraceLogger.end("TaskWatchLiveDurationTracker@186.createDurationUpdateRunnable$1");
    }

    public final void checkCompletedTasks() {
        // A runnable that is no longer the tracker's active one returns here without advancing
        // progress or reposting itself, so a replaced loop dies out.
        if (WatchDurationTracker2.activeRunnable != this) {
            return;
        }
        for (TaskProgress3 taskProgress3 : WatchDurationTracker2.tasks.values()) {
            long j = taskProgress3.watchedDurationMs;
            long j2 = taskProgress3.targetDurationMs;
            boolean completed = j >= j2;
            // A completed task whose report is in flight stops advancing
            if (taskProgress3.reporting && completed) {
                continue;
            }
            // Adds one second per tick, matching the 1000 ms repost delay, capped at the target:
            // target 5000 and watched 4500 give 5000, so a complete task has watched equal to
            // target.
            taskProgress3.watchedDurationMs = Math.min(j + 1000, j2);
        }
        long elapsedRealtime = SystemClock.elapsedRealtime();
        ArrayList<TaskProgress3> arrayList = new ArrayList<>();
        for (TaskProgress3 candidate : WatchDurationTracker2.tasks.values()) {
            // A task qualifies only when no report is in flight and its next report time has
            // passed.
            if (!candidate.reporting && elapsedRealtime >= candidate.nextReportTimeMs) {
                long watched = candidate.watchedDurationMs;
                // Unfinished tasks are only reported at positive multiples of their report interval
                if (watched < candidate.targetDurationMs) {
                    long interval = candidate.reportIntervalMs;
                    // With a 30000 ms interval, 60000 ms watched is reported but 61000 ms is not,
                    // and zero watched or a non-positive interval never is; completed tasks skip
                    // this test.
                    if (interval <= 0 || watched % interval != 0 || watched <= 0) {
                        continue;
                    }
                }
                arrayList.add(candidate);
            }
        }
        List<TaskProgress3> dueTasks = ListUtils17.toList(arrayList);
        // Each due task is dropped after two completed-report attempts, is reported, or is dropped
        // when no task matches its id.
        for (TaskProgress3 progress : dueTasks) {
            String taskId = progress.taskId;
            TaskManagerV2.INSTANCE.getClass();
            TaskWrapper2 task = WatchDurationTracker2.findTask(taskId, TaskManagerV2.taskRef);
            long watchedMs = progress.watchedDurationMs;
            boolean completed = watchedMs >= progress.targetDurationMs;
            int i = progress.reportRetryCount;
            if (i >= 2) {
                Logger26.warn("TaskWatchLiveDurationTracker", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("checkAndHandleCompletedTasks: Max retry reached for taskId=").append(taskId).append(", stop tracking.")));
                WatchDurationTracker2.INSTANCE.stopTrackingTasks(Collections.singletonList(taskId));
            } else if (task != null) {
                progress.reporting = true;
                if (completed) {
                    // In this method only completed reports raise the retry count, so unfinished
                    // progress reports never reach the drop above.
                    progress.reportRetryCount = i + 1;
                }
                // Seconds are truncated (61500 ms becomes 61). Setting reporting first stops the
                // next tick from picking this task again, and also stops it from advancing once
                // complete.
                CoroutineLauncher6.launch(CoroutineScopeFactory2.create(CoroutineDispatchers.background), null, null, new CheckCompletedTasksCoroutine(task, watchedMs / 1000, completed, taskId, progress, null), 3);
            } else {
                Logger26.warn("TaskWatchLiveDurationTracker", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("checkAndHandleCompletedTasks: task not found for taskId=").append(taskId)));
                WatchDurationTracker2.INSTANCE.stopTrackingTasks(Collections.singletonList(taskId));
            }
        }
        WatchLiveStatusTracker.INSTANCE.getClass();
        // Rescheduling comes after the reports: stop when not watching, keep ticking every second
        // while tasks remain, and pause when none are left.
        if (!WatchLiveStatusTracker.watching) {
            WatchDurationTracker2.INSTANCE.cancelReport();

        } else if (!WatchDurationTracker2.tasks.isEmpty()) {
            ViewUtils5.postDelayed(1000L, WatchDurationTracker2.getHandler(), this);
            WatchDurationTracker2.running = true;
        } else {
            Logger26.info("TaskWatchLiveDurationTracker", "No active tasks, pausing tracker.");
            WatchDurationTracker2.INSTANCE.cancelReport();
        }
    }

    @Override
    public final void run() {
        int tag = this.tag;
        switch (tag) {
            case 0:
                exitBgAudioPlay(this);
                break;
            case 1:
                createDurationUpdateRunnable(this);
                break;
        }
    }

    @Override
    public String toString() {
        return (tag +"_") + super.toString();
    }
}
