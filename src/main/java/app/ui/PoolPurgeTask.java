package app.ui;

import io.reactivex.internal.schedulers.SchedulerPoolFactory;

import java.util.ArrayList;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class PoolPurgeTask implements Runnable {
    @Override
    public final void run() {
        try {
            // Loops over a copy of the key set, so removing shut-down pools does not disturb the
            // loop.
            for (ScheduledThreadPoolExecutor scheduledThreadPoolExecutor : new ArrayList<>(SchedulerPoolFactory.POOLS.keySet())) {
                if (scheduledThreadPoolExecutor.isShutdown()) {
                    SchedulerPoolFactory.POOLS.remove(scheduledThreadPoolExecutor);
                } else {
                    scheduledThreadPoolExecutor.purge();
                }
            }
        } catch (Throwable th) {
            // Only throwables that ExceptionFilter accepts are swallowed; all others are rethrown.
            if (!ExceptionFilter.isExpected(th)) {
                throw th;
            }
        }
    }
}
