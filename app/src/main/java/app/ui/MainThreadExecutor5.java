/*
 * Executor that hands each task, together with a handler bound to the main looper, to
 * ViewUtils5.postRunnable. The single shared INSTANCE lets callers reuse one handler.
 */
package app.ui;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import java.util.concurrent.Executor;

public final class MainThreadExecutor5 implements Executor {
    public static final MainThreadExecutor5 INSTANCE = new MainThreadExecutor5();
    public final BPEAHandler mainHandler = new BPEAHandler(Looper.getMainLooper());

    @Override
    public final void execute(Runnable runnable) {
        ViewUtils5.postRunnable(this.mainHandler, runnable);
    }
}
