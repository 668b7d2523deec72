/*
 * Executor that hands each runnable to a handler built on the main looper. The runnable therefore
 * runs on the main thread, whatever thread calls execute.
 */
package app.ui;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import java.util.concurrent.Executor;

/**
 * 继承Executor,线程主执行器
 */
public final class MainThreadExecutor2 implements Executor {
    @Override
    public final void execute(Runnable runnable) {
        ViewUtils5.post(handler, runnable);
    }

    public final BPEAHandler handler = new BPEAHandler(Looper.getMainLooper());
}
