/*
 * Runs one group thread. It looks up its queue in the pool's group map by id and runs that queue's
 * tasks one after another on this thread. When the queue is gone, or stays empty for the
 * keep-alive period, the thread unregisters its group and the names mapped to it, then stops. Any
 * uncaught throwable goes to the exception filter.
 */
package app.ui;

import java.util.concurrent.TimeUnit;

public final class GroupWorkWorker implements Runnable {
    public final long groupId;

    public GroupWorkWorker(long groupId) {
        this.groupId = groupId;
    }

    /**
     * Must run on the group's own thread. It interrupts the current thread so the loop's
     * isInterrupted check ends it, removes that thread from groupThreads, and drops the id's queue
     * and every name in that queue. It holds the groupThreads lock because execute registers
     * groups under the same lock.
     */
    public static void recycleGroup(long groupId) {
        synchronized (MiloThreadPool.groupThreads) {
            ViewUtils5.currentThread().interrupt();
            MiloThreadPool.groupThreads.remove(ViewUtils5.currentThread());
            ThreadGroupQueue threadGroupQueue = MiloThreadPool.groupQueues.remove(groupId);
            if (threadGroupQueue != null && threadGroupQueue.groupNames != null) {
                for (String groupName : threadGroupQueue.groupNames) {
                    MiloThreadPool.groupNameIds.remove(groupName);
                }
            }
            StringBuilderPool.release(StringBuilderPool.acquire().append("after recycle， size：").append(MiloThreadPool.workThreads.size()));
        }
    }

    public final void runGroupLoop() {
        while (MiloThreadPool.poolRunning && !ViewUtils5.currentThread().isInterrupted()) {
            try {
                ThreadGroupQueue threadGroupQueue = MiloThreadPool.groupQueues.get(groupId);
                if (threadGroupQueue == null) {
                    recycleGroup(groupId);
                    return;
                } else {
                    // Waits up to groupKeepAliveSeconds (180) for work; a null result means the
                    // group sat idle that long.
                    Runnable task = threadGroupQueue.taskQueue.poll(MiloThreadPool.groupKeepAliveSeconds, TimeUnit.SECONDS);
                    if (task != null) {
                        task.run();
                    } else {
                        // No return here: the interrupt set by recycleGroup makes the while
                        // condition fail on the next check.
                        recycleGroup(groupId);
                    }
                }
            } catch (InterruptedException e) {
                // Restores the interrupt flag cleared by the exception before leaving.
                ViewUtils5.currentThread().interrupt();
                return;
            }
        }
    }

    @Override
    public final void run() {
        TraceLogger.begin("MiloCoreThreadPool$GroupWorkWorker@f8c9.run");

        try {
            runGroupLoop();
        } catch (Throwable e) {
            if (!ExceptionFilter.handle(e)) {
                throw e;
            }
        }

        TraceLogger.end("MiloCoreThreadPool$GroupWorkWorker@f8c9.run");
    }
}
