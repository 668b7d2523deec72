/*
 * Executor that hands work to a handler bound to the main looper, plus a delayed variant; one
 * shared instance serves all callers.
 */
package app.ui;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {
    public static final MainThreadExecutor INSTANCE = new MainThreadExecutor();
    /**
     * Bound to the main looper at construction; both posting paths pass this handler to
     * CommonUtils.
     */
    public final BPEAHandler handler = new BPEAHandler(Looper.getMainLooper());

    public final void executeDelayed(long delayMillis, Runnable runnable) {
        CommonUtils.postDelayed(delayMillis, this.handler, runnable);
    }

    @Override
    public final void execute(Runnable runnable) {
        CommonUtils.postRunnable(this.handler, runnable);
    }
}
