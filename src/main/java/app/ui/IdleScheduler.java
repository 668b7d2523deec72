/*
 * Schedules IDLE tasks held in TaskScheduler.taskDispatcher along three paths that share
 * idleReady, idleEnabled and the handler. The constructor installs IdleQueueHandler2 on the
 * current thread's queue. When throttleIdle is off, submit and each finished IdleTaskRunner2 send
 * message 1200, and handleMessage then calls runNextIdle, chaining one task after another. With
 * delayIdleEnabled, message 1209 repeats every 200 or 400 ms, counts down each pending
 * ScheduledTask and launches those that reach zero through execute2.
 */
package app.ui;

import Y.TaskRunnable;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import com.ss.android.ugc.aweme.lego.common.LegoHandler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;

public final class IdleScheduler extends TriggerBase implements Handler.Callback {
    /**
     * Posted by execute2 to restore idleReady after its 100 or 200 ms pause.
     */
    public final EnableIdleTask enableIdleTask;
    /**
     * Holds the EnableNormalTask that runNextIdle posts 500 ms ahead to set idleEnabled again.
     */
    public final EnableNormalTask idleResetTask;
    public final LegoHandler handler;
    /**
     * Cleared by execute2 when requireNextIdle is false; IdleQueueHandler2 pops a task only while
     * it is set.
     */
    public boolean idleReady = true;
    /**
     * Cleared by runNextIdle under throttleIdle; IdleQueueHandler2 calls runNextIdle only while it
     * is set and boot has ended.
     */
    public boolean idleEnabled = true;

    public IdleScheduler() {
        super();
        this.handler = new LegoHandler(this);
        // The idle handler goes onto the queue of the thread that constructs this, so construction
        // needs a Looper thread.
        MessageQueue messageQueue = Looper.myQueue();
        IdleQueueHandler2 idleHandler = new IdleQueueHandler2(this);
        boolean isOptEnabled = FeatureFlags7.deferIdleHandlers();
        // The flag is read once here, so later changes neither add nor remove the wrapper.
        if (isOptEnabled) {
            IdleHandlerWrapper wrapped = new IdleHandlerWrapper(idleHandler);
            messageQueue.addIdleHandler(wrapped);
        } else {
            messageQueue.addIdleHandler(idleHandler);
        }
        this.idleResetTask = new EnableNormalTask(this);
        this.enableIdleTask = new EnableIdleTask(this);
    }

    /**
     * Starts a BootTask on the IO or CPU executor chosen by its ScheduledTask thread type; a null
     * task is a no-op.
     */
    public final void execute2(BootTask task, boolean requireNextIdle) {
        if (task != null) {
            if (!requireNextIdle) {
                this.idleReady = false;
                BootPhase state = BootState.bootState;
                boolean bootFinished = state == BootPhase.COLD_BOOT_END || state == BootPhase.WARM_BOOT_END;
                // Example: during COLD_BOOT_BEGIN the pop path pauses for 100 ms, and after
                // COLD_BOOT_END or WARM_BOOT_END it pauses for 200 ms.
                long delayMs = bootFinished ? 200L : 100L;
                ViewUtils5.runDelayed(delayMs, MainHandlerProvider3.mainExecutor(), this.enableIdleTask);
            }
            // The task must also be a ScheduledTask, or this cast throws ClassCastException.
            ScheduledTask scheduledTask = (ScheduledTask) task;
            ThreadType2 threadType = scheduledTask.threadType();
            if (threadType != null) {
                switch (threadType) {
                    case IO: {
                        ExecutorService ioExecutor = ExecutorHolder11.ioExecutor();
                        TaskRunnable runTask = new TaskRunnable(task, 88);
                        ioExecutor.execute(runTask);
                        return;
                    }
                    case CPU: {
                        // For CPU work, the task's own serialExecute answer picks which CPU
                        // executor is used.
                        boolean serialExecute = task.serialExecute();
                        ExecutorService cpuExecutor = MainHandlerProvider3.cpuExecutor(serialExecute);
                        TaskRunnable runTask = new TaskRunnable(task, 88);
                        cpuExecutor.execute(runTask);
                        return;
                    }
                    default:
                        break;
                }
            }
            // A null thread type, or any value other than IO and CPU, ends here.
            throw new UnmatchedBranchException();
        }
    }

    // Virtual methods
    @Override
    public final void start() {
        return;
    }

    @Override
    public final void stop() {
        return;
    }

    @Override
    public final void submit(Request2 request) {
        super.submit(request);
        boolean isOptEnabled = TaskScheduler.config().throttleIdle();
        // With throttleIdle off, any pending IDLE task leads to message 1200, and handling it runs
        // runNextIdle at once.
        if (!isOptEnabled) {
            boolean hasIdle = TaskScheduler.taskDispatcher.hasTasks(TaskType4.IDLE);
            if (hasIdle) {
                this.handler.send(1200);
            }
        }
        boolean isDelayIdlePrioEnabled = TaskScheduler.config().delayIdleEnabled();
        if (isDelayIdlePrioEnabled) {
            boolean hasMarker = TaskScheduler.taskDispatcher.hasDelayedIdle();
            if (hasMarker) {
                BootPhase state = BootState.bootState;
                boolean bootFinished =
                    state == BootPhase.COLD_BOOT_END ||
                    state == BootPhase.WARM_BOOT_END;
                // Example: before boot ends this is 200 * (1 + 0) = 200; after COLD_BOOT_END or
                // WARM_BOOT_END it is 200 * (1 + 1) = 400.
                long delayMs = 200 * (1 + (bootFinished ? 1 : 0));
                this.handler.sendDelayed(1209, delayMs);
            }
        }
    }

    @Override
    public final boolean handleMessage(Message msg) {
        // With throttleIdle off, every message, 1200 or 1209, first runs one runNextIdle.
        boolean isOptEnabled = TaskScheduler.config().throttleIdle();
        if (!isOptEnabled) {
            this.runNextIdle();
        }
        boolean isDelayIdlePrioEnabled = TaskScheduler.config().delayIdleEnabled();
        if (isDelayIdlePrioEnabled) {
            int msgId = msg.what;
            if (msgId == 1209) {
                BootPhase state = BootState.bootState;
                boolean bootFinished =
                    state == BootPhase.COLD_BOOT_END ||
                    state == BootPhase.WARM_BOOT_END;
                // The same step is subtracted from each delay and used as the next 1209 interval;
                // a task at 500 before boot ends goes to 300, then 100, then -100, and launches on
                // the third message.
                long delayMs = 200 * (1 + (bootFinished ? 1 : 0));

                TaskDispatcher dispatcher = TaskScheduler.taskDispatcher;
                List<BootTask> poppedTasks = new ArrayList();

                // Scanning and removal happen under the pending-map lock; the popped tasks start
                // only after it is released.
                synchronized (dispatcher.pendingTasks) {
                    boolean notEmpty = !((Collection) ((ConcurrentHashMap) dispatcher.pendingTasks).get(TaskType4.IDLE)).isEmpty();
                    if (notEmpty) {
                        List<Integer> indicesToRemove = new ArrayList();
                        int index = 0;
                        // index counts every entry, not only ScheduledTask ones, so the recorded
                        // indices are list positions.
                        for (Request2 request : (Iterable<Request2>) ((ConcurrentHashMap) dispatcher.pendingTasks).get(TaskType4.IDLE)) {
                            boolean isScheduled = request instanceof ScheduledTask;
                            if (isScheduled) {
                                ((ScheduledTask) request).tick();
                                ScheduledTask st = (ScheduledTask) request;
                                long current = st.getDelay();
                                long newDelay = current - delayMs;
                                ((ScheduledTask) request).setDelay(newDelay);
                                // Zero counts as due, so a delay used up exactly is removed on
                                // this tick.
                                boolean shouldRun = (((ScheduledTask) request).getDelay() <= 0);
                                if (shouldRun) {
                                    indicesToRemove.add(index);
                                }
                            }
                            index++;
                        }

                        int offset = 0;
                        for (int i : indicesToRemove) {
                            // Each removal shifts later items left by one; for example, recorded
                            // indices 1 and 3 remove positions 1 and then 3 - 1 = 2.
                            int actualIndex = i - offset;
                            List list = (List) ((ConcurrentHashMap) dispatcher.pendingTasks).get(TaskType4.IDLE);
                            BootTask bootTask = (BootTask) list.remove(actualIndex);
                            poppedTasks.add(bootTask);
                            synchronized (dispatcher.dispatchedTasks) {
                                Map map = ((ConcurrentHashMap) dispatcher.dispatchedTasks);
                                TaskType4 type = TaskTypeResolver.resolve(bootTask);
                                Object obj = map.get(type);
                                // A missing list for the resolved type throws
                                // IllegalArgumentException after the task has already left the
                                // pending list.
                                if (obj == null) {
                                    String msg1 = "Required value was null.".toString();
                                    throw new IllegalArgumentException(msg1);
                                }
                                ((List) obj).add(bootTask);
                                offset++;
                            }
                        }
                    }
                }

                for (BootTask task : poppedTasks) {
                    // requireNextIdle true leaves idleReady untouched, so these launches do not
                    // pause IdleQueueHandler2's pop path.
                    this.execute2(task, true);
                }

                boolean hasMarkerNext = TaskScheduler.taskDispatcher.hasDelayedIdle();
                if (hasMarkerNext) {
                    // Re-armed only while the dispatcher still reports delayed idle work;
                    // otherwise the countdown stops until submit starts it again.
                    this.handler.sendDelayed(1209, delayMs);
                }
            }
        }
        return true;
    }

    /**
     * Takes one IDLE task from the dispatcher; when none is left, no state changes.
     */
    public final void runNextIdle() {
        BootTask next = TaskScheduler.taskDispatcher.nextTask(TaskType4.IDLE);
        if (next != null) {
            boolean isOptEnabled = TaskScheduler.config().throttleIdle();
            if (isOptEnabled) {
                // Under throttleIdle, idleEnabled stays off for 500 ms, so IdleQueueHandler2
                // cannot call runNextIdle again in that window.
                this.idleEnabled = false;
                EnableNormalTask task2 = this.idleResetTask;
                ViewUtils5.runDelayed(500L, MainHandlerProvider3.mainExecutor(), task2);
            }
            boolean serialExecute = next.serialExecute();
            ExecutorService runExecutor = MainHandlerProvider3.cpuExecutor(serialExecute);
            // IdleTaskRunner2 sends 1200 when done, which continues the chain only while
            // throttleIdle is off.
            IdleTaskRunner2 runner = new IdleTaskRunner2(next, this);
            runExecutor.execute(runner);
        }
    }
}
