/*
 * LooperStats subclass that runs the inherited stats callbacks, forwards each one to
 * MessageMonitorManager's origin observer when that observer is also a LooperStats, and hands each
 * message's start and end nanoTime to recordMessageInfo.
 */
package app.ui;

import android.os.Message;

import com.android.internal.os.LooperStats;
import com.bytedance.otis.perf.monitor.message.MessageMonitorManager;

public final class LooperStatsWrapper extends LooperStats {
    /**
     * The flag is static, so once any instance sees NoSuchMethodError, no instance calls the
     * superclass from messageDispatchStarting or messageDispatched again.
     */
    public static boolean supported = true;
    /**
     * There is one field per instance, so a second start before the matching dispatch overwrites
     * it.
     */
    public long dispatchStartNanos;

    @Override
    public final void dispatchingThrewException(Object token, Message msg, Exception exception) {
        super.dispatchingThrewException(token, msg, exception);
        MessageMonitorManager monitorManager = MessageMonitorManager.INSTANCE;
        if (monitorManager.getSOriginObserver() instanceof LooperStats) {
            ((LooperStats) monitorManager.getSOriginObserver()).dispatchingThrewException(token, msg, exception);
        }
    }

    @Override
    public final Object messageDispatchStarting() {
        // Stays null when the superclass is skipped; the origin observer's token is discarded.
        Object result = null;
        if (supported) {
            try {
                result = super.messageDispatchStarting();
            } catch (NoSuchMethodError noSuchMethodError) {
                supported = false;
            }
        }
        MessageMonitorManager monitorManager = MessageMonitorManager.INSTANCE;
        if (monitorManager.getSOriginObserver() instanceof LooperStats) {
            ((LooperStats) monitorManager.getSOriginObserver()).messageDispatchStarting();
        }
        // Read after the superclass and origin calls; the end time in messageDispatched is also
        // read after them, so the span covers their work at the end but not at the start.
        this.dispatchStartNanos = System.nanoTime();
        return result;
    }

    @Override
    public final void messageDispatched(Object token, Message msg) {
        if (supported) {
            try {
                super.messageDispatched(token, msg);
            } catch (NoSuchMethodError noSuchMethodError) {
                supported = false;
            }
        }
        MessageMonitorManager monitorManager = MessageMonitorManager.INSTANCE;
        if (monitorManager.getSOriginObserver() instanceof LooperStats) {
            ((LooperStats) monitorManager.getSOriginObserver()).messageDispatched(token, msg);
        }
        MessageMonitorManager.recordMessageInfo(this.dispatchStartNanos, System.nanoTime(), msg);
    }
}
