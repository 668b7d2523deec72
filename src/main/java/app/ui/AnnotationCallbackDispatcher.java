/*
 * Delivers annotation callbacks through one lazily created, process-wide dispatcher whose handler
 * is bound to the main looper. postSuccess and postError wrap the callback in a runnable and post
 * it to that handler instead of calling it on the caller's thread. Null callbacks are dropped.
 */
package app.ui;

import Y.ErrorRunnable;
import Y.SuccessRunnable;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.ies.effecteditor.swig.UIAnnotationErrorCode;

public final class AnnotationCallbackDispatcher {
    /**
     * volatile lets the unlocked first check in getInstance see a fully built instance; the second
     * check under the class lock stops two threads from creating two dispatchers.
     */
    public static volatile AnnotationCallbackDispatcher instance;
    public BPEAHandler handler = new BPEAHandler(Looper.getMainLooper());

    public static AnnotationCallbackDispatcher getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (AnnotationCallbackDispatcher.class) {
            if (instance != null) {
                return instance;
            }
            instance = new AnnotationCallbackDispatcher();
        }
        return instance;
    }

    public static void postSuccess(AnnotationCallback callback) {
        if (callback == null) {
            return;
        }
        SharedUtils.postToHandler(getInstance().handler, new SuccessRunnable(callback, 167));
    }

    public static void postError(AnnotationErrorCallback callback, UIAnnotationErrorCode error) {
        if (callback == null) {
            return;
        }
        SharedUtils.postToHandler(getInstance().handler, new ErrorRunnable(callback, error, 44));
    }

    @Override  // java.lang.Object
    public final void finalize() throws Throwable {
        // Removes any posted callbacks that have not run yet before the handler is dropped.
        handler.removeCallbacksAndMessages(null);
        handler = null;
        super.finalize();
    }
}
