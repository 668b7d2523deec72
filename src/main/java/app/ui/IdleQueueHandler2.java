/*
 * Idle handler that IdleScheduler installs on its thread's queue. On each idle pass it takes one
 * of two routes. If idleEnabled is set and boot has ended, it calls runNextIdle. Otherwise, when
 * delayIdleEnabled and idleReady are both set, it moves the first ScheduledTask from the
 * dispatcher's pending IDLE list into its dispatched list and starts it through execute2 with
 * requireNextIdle false. Every path returns true, so the handler stays registered for later idle
 * passes.
 */
package app.ui;

import android.os.MessageQueue;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class IdleQueueHandler2 implements MessageQueue.IdleHandler {
    public final IdleScheduler scheduler;

    public IdleQueueHandler2(IdleScheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public final boolean queueIdle() {
        IdleScheduler idleScheduler = this.scheduler;
        // runNextIdle under throttleIdle clears idleEnabled for 500 ms, and before COLD_BOOT_END
        // or WARM_BOOT_END this branch never runs.
        boolean shouldSkip = (idleScheduler.idleEnabled && BootState.isBootEnded());
        if (shouldSkip) {
            idleScheduler.runNextIdle();
            return true;
        }

        boolean dispatchEnabled = TaskScheduler.config().delayIdleEnabled();
        if (dispatchEnabled) {
            IdleScheduler idleScheduler2 = this.scheduler;
            boolean idleReady = idleScheduler2.idleReady;
            // execute2 clears idleReady and EnableIdleTask restores it 100 or 200 ms later, so
            // this path starts at most one task per such window.
            if (idleReady) {
                TaskDispatcher dispatcher = TaskScheduler.taskDispatcher;
                Map dispatchMap = dispatcher.pendingTasks;
                BootTask bootTask = null;

                // Holding the pending map's lock keeps the scan and removal from interleaving with
                // other code that locks the same map.
                synchronized (dispatchMap) {
                    boolean notEmpty = !((Collection) ((ConcurrentHashMap) dispatcher.pendingTasks).get(TaskType4.IDLE)).isEmpty();
                    if (notEmpty) {
                        // Counts every list position, including entries that are not
                        // ScheduledTask, so the index always matches the element to remove.
                        IntHolder index = new IntHolder();
                        for (Request2 request : (Iterable<Request2>) ((ConcurrentHashMap) dispatcher.pendingTasks).get(TaskType4.IDLE)) {
                            boolean isScheduled = request instanceof ScheduledTask;
                            if (isScheduled) {
                                List list = (List) ((ConcurrentHashMap) dispatcher.pendingTasks).get(TaskType4.IDLE);
                                int i = index.element;
                                // The first ScheduledTask is taken regardless of its remaining
                                // delay; the break right after keeps the loop from iterating the
                                // list it just changed.
                                BootTask popped = (BootTask) list.remove(i);
                                synchronized (dispatcher.dispatchedTasks) {
                                    Map validTasks = ((ConcurrentHashMap) dispatcher.dispatchedTasks);
                                    TaskType4 type = TaskTypeResolver.resolve(popped);
                                    Object obj = validTasks.get(type);
                                    // Each resolved type needs a list already present in
                                    // dispatchedTasks; otherwise IllegalArgumentException is
                                    // thrown after the task has left the pending list.
                                    if (obj == null) {
                                        String msg = "Required value was null.".toString();
                                        throw new IllegalArgumentException(msg);
                                    }
                                    Object list2 = obj;
                                    ((List) list2).add(popped);
                                }
                                bootTask = popped;
                                break;
                            }
                            index.element++;
                        }
                    }
                }

                // If no ScheduledTask was found, bootTask stays null and execute2 does nothing,
                // leaving idleReady set.
                this.scheduler.execute2(bootTask, false);
                return true;
            }
        }

        return true;
    }
}
