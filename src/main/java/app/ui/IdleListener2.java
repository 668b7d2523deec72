/*
 * Idle handler that, once the message queue goes idle, has a FullFeedFragmentPanel flush its
 * pending work and then refresh. Both kinds run the same two calls and return false, which removes
 * the handler from the queue, so each registration runs only once.
 */
package app.ui;

import android.os.MessageQueue;

import com.ss.android.ugc.aweme.feed.panel.FullFeedFragmentPanel;

public class IdleListener2 implements MessageQueue.IdleHandler {
    public final int kind;
    public Object target;

    public IdleListener2(FullFeedFragmentPanel target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public static final boolean queueIdleFlush(IdleListener2 listener) {
        ((FullFeedFragmentPanel) listener.target).flushPendingWork();
        ((FullFeedFragmentPanel) listener.target).refreshPanel();
        return false;
    }

    public static final boolean queueIdleFlushAlt(IdleListener2 listener) {
        ((FullFeedFragmentPanel) listener.target).flushPendingWork();
        ((FullFeedFragmentPanel) listener.target).refreshPanel();
        return false;
    }

    @Override // android.os.MessageQueue.IdleHandler
    public final boolean queueIdle() {
        switch (this.kind) {
            case 0:
                return queueIdleFlush((IdleListener2) this);
            case 1:
                return queueIdleFlushAlt((IdleListener2) this);
            default:
                return false;
        }
    }
}
