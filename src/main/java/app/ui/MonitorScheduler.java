/*
 * Keeps one shared tick runnable posted while at least one registered item is active. start posts
 * the runnable after a delay once it finds an active item, and stop removes it from the
 * DelayedRunner handler once none remain. All state is static, and the started flag stops either
 * call from posting or removing twice. Errors inside either call are swallowed unless
 * DebugSwitch2.strict is set, in which case they are rethrown.
 */
package app.ui;

import Y.MergedRunnable;

import android.os.Handler;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class MonitorScheduler {
    public static boolean started = false;
    public static final Set<MonitorCallback> listeners;
    public static final MergedRunnable tick;
    public static final List<MonitorItem2> items;
    /**
     * Optional source of the post delay. When it is null or its delayMs is not positive, the delay
     * falls back to 3000 ms.
     */
    public static TickConfig config;

    static {
        started = false;
        listeners = new LinkedHashSet<>();
        tick = new MergedRunnable(93);
        items = new ArrayList<>();
    }

    // Posts the tick once any item becomes active.
    public static void start() {
        try {
            if (started) {
                return;
            }
            if (!items.isEmpty()) {
                for (MonitorItem2 item : items) {
                    // Null entries are skipped, and the first active item is enough to start the
                    // tick, which ends the scan.
                    if (item != null && item.isActive()) {
                        // started is set before posting so that a repeat call returns early.
                        started = true;
                        MergedRunnable runnable = tick;
                        TickConfig tickConfig = config;
                        // For example, a delayMs of 1500 posts after 1500 ms, while 0 or -1 keeps
                        // this 3000 ms default.
                        long delay = 3000L;
                        if (tickConfig != null) {
                            long configured = tickConfig.delayMs();
                            if (configured > 0L) {
                                delay = configured;
                            }
                        }
                        DelayedRunner.postDelayed(delay, runnable);
                        return;
                    }
                }
            }
        } catch (Throwable e) {
            if (DebugSwitch2.strict) {
                throw e;
            }
        }
    }

    // Removes the tick once no item is active any more.
    public static void stop() {
        try {
            if (!started) {
                return;
            }
            if (!items.isEmpty()) {
                for (MonitorItem2 item : items) {
                    // Any item that is still active keeps the tick posted and leaves started true.
                    if (item != null && item.isActive()) {
                        return;
                    }
                }
            }
            // An empty item list also reaches this point, so the tick is removed when nothing is
            // left to watch.
            MergedRunnable runnable = tick;
            ((Handler) DelayedRunner.handler.getValue()).removeCallbacks(runnable);
            // Clearing the flag lets a later start post the tick again.
            started = false;
        } catch (Throwable e) {
            if (DebugSwitch2.strict) {
                throw e;
            }
        }
    }
}
