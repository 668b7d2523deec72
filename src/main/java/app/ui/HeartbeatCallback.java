/*
 * Handler callback bound to a worker-thread looper: a what-0 message re-posts itself every
 * intervalMs, 2500 ms by default, for as long as the handling thread is not interrupted. Every
 * message returns false from handleMessage.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

public final class HeartbeatCallback implements Handler.Callback {
    public static final HeartbeatCallback INSTANCE = new HeartbeatCallback();
    public final BPEAHandler handler;
    /**
     * Declared volatile so a value written from another thread is seen by the worker thread the
     * next time it re-posts.
     */
    public volatile long intervalMs;

    public HeartbeatCallback() {
        new BPEAHandler(Looper.getMainLooper());
        this.intervalMs = 2500L;
        GuideSettingsStore.load();
        this.intervalMs = 2500L;
        // The handler is created last and is given this callback, so messages sent through it
        // arrive in handleMessage on WorkerHandlerThread's looper.
        this.handler = new BPEAHandler(WorkerHandlerThread.INSTANCE.getLooper(), this);
    }

    public final void scheduleCheck() {
        ViewUtils2.sendEmptyMessage(this.handler, 1);
    }

    @Override
    public final boolean handleMessage(Message message) {
        if (message.what == 0) {
            // re-post the message until the current thread is interrupted
            try {
                Thread thread = ViewUtils2.currentThread();
                if (thread.isInterrupted()) {
                    // Returning here without posting ends the loop, because no further what-0
                    // message exists.
                    return false;
                }
            } catch (Exception e) {
                ViewUtils2.logException(e);
                // A failure while checking the thread is logged and also stops the loop.
                return false;
            }
            BPEAHandler bPEAHandler = this.handler;
            long delay = this.intervalMs;
            // intervalMs is re-read on each pass, so a new interval takes effect from the next
            // post.
            ViewUtils2.sendDelayed(0, delay, bPEAHandler);
            return false;
        }
        return false;
    }
}
