/*
 * Each execute call builds a new BPEAHandler on the main looper and passes it with the task to
 * ViewUtils2.postToHandler.
 */
package app.ui;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import java.util.concurrent.Executor;

/** Runs tasks on the main thread. */
public final class MainThreadExecutor4 implements Executor {

    @Override
    public void execute(Runnable task) {
        ViewUtils2.postToHandler(new BPEAHandler(Looper.getMainLooper()), task);
    }
}
