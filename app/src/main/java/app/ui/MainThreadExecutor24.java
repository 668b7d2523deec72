/*
 * Executor that posts each non-null task to a handler bound to the main looper through ViewUtils5;
 * null tasks are ignored.
 */
package app.ui;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import java.util.concurrent.Executor;

public final class MainThreadExecutor24 implements Executor {
    public final BPEAHandler handler = new BPEAHandler(Looper.getMainLooper());

    @Override
    public final void execute(Runnable runnable) {
        if (runnable != null) {
            ViewUtils5.postRunnable(this.handler, runnable);
        }
    }
}
