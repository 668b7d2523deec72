/*
 * Receive-message performance tracker that ignores every call; ReceiveMsgPerfTrackerProvider
 * returns it when no pluggable tracker is registered.
 */
package app.ui;

import com.bytedance.im.core.message.core.metrics.ability.ReceiveMsgPerfTracker;

public final class NoOpReceiveMsgPerfTracker implements ReceiveMsgPerfTracker {
    @Override
    public final void flush() {
    }

    @Override
    public final void trackReceive(int i, int i2, String str) {
    }

    @Override
    public final void trackError(int i, String str) {
    }
}
