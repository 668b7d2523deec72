package app.ui;

import com.bytedance.android.livesdk.guide.model.TaskInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Singleton runnable that handles the date switch for the live feed. It keeps the cached raw
 * tasks (`rawTasks`) whose start time is before the current time plus 5, reseeds `taskItems`
 * with them and then, if a valid task of type 1 exists, promotes the pending data; otherwise it
 * falls back to a refresh.
 */
public final class DateSwitchRunnable implements Runnable {
    public static final DateSwitchRunnable INSTANCE;

    static {
        INSTANCE = new DateSwitchRunnable();
    }

    public static void dispatchDateSwitch() {
        LiveLogger.info("feed_manager", "on date switch");

        // With no cached raw tasks there is nothing to promote, so a refresh is scheduled instead.
        if (FeedIncentiveTaskManager.rawTasks.isEmpty()) {
            FeedIncentiveTaskManager.scheduleRefresh();
            return;
        }
        final List<TaskInfo> todayTasks = new ArrayList<TaskInfo>();
        for (final Object rawTask : FeedIncentiveTaskManager.rawTasks) {
            final TaskInfo taskInfo = (TaskInfo)rawTask;
            // The current time is read again for each task. With a current time of 1000, a start
            // time of 1004 is kept and 1005 is dropped.
            if (taskInfo.taskStartTime < TimeUtils.currentTimeSeconds() + 5) {
                todayTasks.add(taskInfo);
            }
        }

        FeedIncentiveTaskManager.setTasks(todayTasks);
        // rawTasks is cleared even when tasks were filtered out, so the next switch finds it empty
        // and falls back to a refresh.
        FeedIncentiveTaskManager.rawTasks.clear();

        final Iterator<RevenueTask> iterator = FeedIncentiveTaskManager.taskItems.iterator();
        Object revenueTask = null;
        Object match;
        do {
            if (!iterator.hasNext()) {
                match = null;
                break;
            }
            match = iterator.next();
            revenueTask = (RevenueTask)match;
        } while (((RevenueTask)revenueTask).getTaskType() != 1);

        final RevenueTask completionTask = (RevenueTask)match;
        // pendingData is promoted at most once, because it is set to null right after.
        if (completionTask != null && completionTask.isValid()) {
            FeedIncentiveTaskManager.scheduleDailyReset();
            FeedIncentiveTaskManager.lastData = FeedIncentiveTaskManager.pendingData;
            FeedIncentiveTaskManager.pendingData = null;
            FeedIncentiveTaskManager.cacheTaskInfo();
        }
        else {
            FeedIncentiveTaskManager.scheduleRefresh();
        }
    }

    @Override
    public void run() {
        TraceLogger.begin("DateSwitchManager@1147.dateChangeRunnableForLiveFeed$1");
        try {
            dispatchDateSwitch();
        }
        catch (Throwable e) {
            // TraceLogger.end is reached only when the dispatch completes or the throwable is
            // swallowed.
            if (!ExceptionGuard.shouldSwallow(e)) {
                throw e;
            }
        }
        TraceLogger.end("DateSwitchManager@1147.dateChangeRunnableForLiveFeed$1");
    }
}
