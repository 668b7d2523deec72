/*
 * Abstract Runnable and Comparable base holding the thread-pool manager and task fixed at
 * construction; NetTaskExecutor compares against the task field of other wrappers.
 */
package app.ui;

import com.bytedance.frameworks.baselib.network.dispatcher.NetThreadPoolManager;

public abstract class NetTaskWrapper implements Runnable, Comparable<NetTaskWrapper> {
    public final NetThreadPoolManager manager;
    public final PriorityRunnableTask task;

    public NetTaskWrapper(NetThreadPoolManager netThreadPoolManager, PriorityRunnableTask priorityRunnableTask) {
        this.manager = netThreadPoolManager;
        this.task = priorityRunnableTask;
    }
}
