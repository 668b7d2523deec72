/*
 * Runs tasks on the main thread: inline when the caller is already on the main looper's thread,
 * otherwise posted to a handler bound to the main looper.
 */
package app.ui;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import java.util.concurrent.Executor;

public final class MainThreadExecutor10 implements Executor {

    public final BPEAHandler handler = new BPEAHandler(Looper.getMainLooper());

    @Override
    public final void execute(final Runnable runnable) {
        if (ViewUtils2.getCurrentThread() == handler.getLooper().getThread()) {
            runnable.run();
            return;
        }
        ViewUtils2.postToHandler(handler, runnable);
    }

}
