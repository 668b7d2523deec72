/*
 * Builds one shared thread pool, at class load, for Gecko update checks. Its threads are named
 * "gecko-check-update-thread".
 */
package app.ui;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class GeckoCheckExecutor {
    public static int threadPriority;
    public static final PriorityThreadPool executor;

    static {
        threadPriority = 3;
        // The priority is 3, or 13 when gate 4 is on. On the Android scale, 13 runs at lower
        // priority than 3.
        if (FeatureGate.isEnabled(4)) {
            threadPriority = 13;
        }
        executor = new PriorityThreadPool(0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>(), new NamedThreadFactory("gecko-check-update-thread", threadPriority));
    }
}
