/*
 * Executor bound to the main looper. It runs a task inline when ViewUtils.currentThread matches
 * that looper's thread and otherwise posts it through the handler; a null task is ignored.
 */
package app.ui;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {
    public final BPEAHandler handler = new BPEAHandler(Looper.getMainLooper());

    @Override
    public final void execute(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        if (ViewUtils.currentThread() == this.handler.getLooper().getThread()) {
            runnable.run();
        } else {
            ViewUtils.postRunnable(this.handler, runnable);
        }
    }
}
