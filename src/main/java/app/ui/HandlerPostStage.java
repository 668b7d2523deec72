/*
 * Result stage that moves result handling onto the main looper.
 */
package app.ui;

import app.runnable.ActionRunnable;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

public final class HandlerPostStage extends ResultStage {
    public final BPEAHandler mainHandler = new BPEAHandler(Looper.getMainLooper());;

    public HandlerPostStage(ResultStage resultStage) {
        super(resultStage);
    }

    @Override
    public final void handle(ResultCallback72 request) {
        // Nothing is handled during this call. The runnable, given this stage and the request,
        // runs later on the main thread.
        ViewUtils5.postRunnable(mainHandler, new ActionRunnable(this, request, 68));
    }
}
