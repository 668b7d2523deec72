/*
 * Passes each task, together with a handler on the main looper, to ViewUtils5.postRunnable;
 * release() clears that same handler's queue.
 */
package app.ui;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

public final class MainThreadExecutor13
    implements JsbExecutor
{
    public final BPEAHandler mainHandler;

    public MainThreadExecutor13()
    {
        mainHandler = new BPEAHandler(Looper.getMainLooper());
    }

    @Override
    public final void execute(Runnable runnable)
    {
        ViewUtils5.postRunnable(mainHandler, runnable);
    }

    @Override
    public final void release()
    {
        // A null token matches every pending callback and message on this handler, not only those
        // posted with one token.
        mainHandler.removeCallbacksAndMessages(null);
    }
}
