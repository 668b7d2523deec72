/*
 * Runs one of two expiry checks for an incentive task: switching_field 0 uses TaskManagerV2 and 1
 * uses TaskManager. Each check first removes this runnable from its manager's static collection,
 * then compares the current time with expireTime to either reschedule a check for the task's type
 * or refresh the task. Throwables accepted by ExceptionFilter are swallowed, and any other is
 * rethrown.
 */
package Y;

import app.ui.BaseIncentiveTask;
import app.ui.ExceptionFilter;
import app.ui.TaskRefreshKt;
import app.ui.TimeUtils5;
import app.ui.TraceLogger;

import com.bytedance.android.livesdk.guide.model.TaskInfo;
import com.bytedance.android.livesdk.impl.revenue.strategy.base.TaskManager;
import com.bytedance.android.livesdk.impl.revenue.strategy.base.TaskManagerV2;

public class ARunnableS29S0100100_30 implements Runnable {
    // selects the task performed by run()
    public final int switching_field;
    /**
     * A BaseIncentiveTask whose info must be a TaskInfo, because its taskType is read through that
     * cast.
     */
    public Object task;
    /**
     * Deadline in the same milliseconds as TimeUtils5.nowMillis().
     */
    public long expireTime;

    public ARunnableS29S0100100_30(long j, BaseIncentiveTask baseIncentiveTask, int i) {
        this.switching_field = i;
        this.expireTime = j;
        this.task = baseIncentiveTask;
    }

    // before the expiration time the check is scheduled again, afterwards the task is refreshed
    private void runTaskManagerExpirationCheck() {
        TraceLogger.begin("TaskManager@9fc7.createExpirationCheckRunnable$runnable$1");
        try {
            // Removing itself first keeps the collection limited to checks that have not run yet,
            // before a new one may be scheduled.
            TaskManager.scheduledRunnables.remove(this);
            // Being under expireTime + 1 means now <= expireTime: with expireTime 1000, a run at
            // 1000 reschedules and a run at 1001 refreshes.
            if (TimeUtils5.nowMillis() < this.expireTime + 1) {
                TaskManager taskManager = TaskManager.INSTANCE;
                taskManager.scheduleTaskExpiry(((TaskInfo) ((BaseIncentiveTask) this.task).info).taskType);
            } else {
                TaskRefreshKt.refreshTargetTask((BaseIncentiveTask) this.task);
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("TaskManager@9fc7.createExpirationCheckRunnable$runnable$1");
    }

    private void runTaskManagerV2ExpirationCheck() {
        TraceLogger.begin("TaskManagerV2@3e9c.createExpirationCheckRunnable$runnable$1");
        try {
            TaskManagerV2.pendingRunnables.remove(this);
            if (TimeUtils5.nowMillis() < this.expireTime + 1) {
                TaskManagerV2 taskManagerV2 = TaskManagerV2.instance;
                taskManagerV2.scheduleExpiration(((TaskInfo) ((BaseIncentiveTask) this.task).info).taskType);
            } else {
                TaskRefreshKt.refreshTargetTask((BaseIncentiveTask) this.task);
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("TaskManagerV2@3e9c.createExpirationCheckRunnable$runnable$1");
    }

    @Override
    public final void run() {
        int i = this.switching_field;
        if (i == 0) {
            runTaskManagerV2ExpirationCheck();
        } else if (i == 1) {
            runTaskManagerExpirationCheck();
        }
    }

    @Override
    public String toString() {
        return this.switching_field + "_" + super.toString();
    }
}
