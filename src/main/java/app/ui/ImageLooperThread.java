/*
 * Traced HandlerThread named "Lynx_image" that starts itself in its constructor. Once its looper
 * is prepared, it posts a SwitchingRunnable to the main thread. That step runs inside a trace
 * context, which is ended only if begin reported that tracing started.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import java.util.List;

import runnables.SwitchingRunnable;
import tracing.threads.TraceHandlerThread;

public final class ImageLooperThread extends TraceHandlerThread {
    public static volatile ImageLooperThread instance;
    public List<Runnable> pendingTasks;
    public List<Runnable> secondaryTasks;
    public BPEAHandler primaryHandler;
    public BPEAHandler secondaryHandler;

    @Override
    public final void onLooperPrepared() {
        boolean traced = TraceContext.begin(bpeaTraceContext);
        try {
            super.onLooperPrepared();
            ViewUtils2.postToHandler(new Handler(Looper.getMainLooper()), new SwitchingRunnable(this, 22));
        } finally {
            if (traced) {
                TraceContext.end();
            }
        }
    }

    public ImageLooperThread() {
        super("Lynx_image");
        // Starting here means constructing the object is enough to spawn the thread.
        start();
    }
}
