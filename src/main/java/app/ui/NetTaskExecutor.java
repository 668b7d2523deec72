/*
 * Runnable that hands a prioritized task to one of two executors of the network thread-pool
 * manager. IMMEDIATE tasks go to the immediate executor and all others to the API executor.
 * Ordering delegates to the held task's own comparison against the other wrapper's task field.
 */
package app.ui;

import com.bytedance.frameworks.baselib.network.dispatcher.NetThreadPoolManager;

public final class NetTaskExecutor extends NetTaskWrapper {
    public final NetThreadPoolManager threadPoolManager;
    public final PriorityRunnableTask priorityTask;

    /**
     * The third argument becomes priorityTask, used for both ordering and dispatch; the second
     * only fills the inherited task field that other wrappers compare against.
     */
    public NetTaskExecutor(NetThreadPoolManager netThreadPoolManager, PriorityRunnableTask priorityRunnableTask, PriorityRunnableTask priorityRunnableTask2) {
        super(netThreadPoolManager, priorityRunnableTask);
        this.threadPoolManager = netThreadPoolManager;
        this.priorityTask = priorityRunnableTask2;
    }

    @Override // java.lang.Comparable
    public final int compareTo(NetTaskWrapper other) {
        PriorityRunnableTask priorityRunnableTask = this.priorityTask;
        // A null priorityTask makes every comparison return 0, so such wrappers rank as equal to
        // everything.
        return priorityRunnableTask != null ? priorityRunnableTask.compareTo(other.task) : 0;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            // Throws NullPointerException before any executor is touched if priorityTask is null;
            // that exception reaches the same filter below.
            this.priorityTask.getClass();
            // The cast requires priorityTask to be a PriorityRunnable3; any other subclass fails
            // with ClassCastException.
            if (((PriorityRunnable3) this.priorityTask).priority == TaskPriority8.IMMEDIATE) {
                this.threadPoolManager.executorImmediateService().execute(this.priorityTask);
            } else {
                this.threadPoolManager.executorApiService().execute(this.priorityTask);
            }
        } catch (Throwable th) {
            // Throwables the filter accepts as ignorable are swallowed; all others propagate to
            // the caller.
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
    }
}
