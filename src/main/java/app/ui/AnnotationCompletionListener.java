/*
 * Adapts a native completion object to an AnnotationCallback. Whichever of onError or onSuccess
 * fires posts the matching call through AnnotationCallbackDispatcher, then removes this listener
 * from the shared static list.
 */
package app.ui;

import com.bytedance.ies.effecteditor.swig.UIAnnotationCompletion;
import com.bytedance.ies.effecteditor.swig.UIAnnotationErrorCode;

import java.util.ArrayList;
import java.util.List;

public final class AnnotationCompletionListener extends UIAnnotationCompletion {
    // Keeps pending listeners reachable until the native side reports completion
    public static final List<AnnotationCompletionListener> activeListeners = new ArrayList();
    public final AnnotationCallback callback;

    public AnnotationCompletionListener(AnnotationCallback callback) {
        this.callback = callback;
        // Registration happens under the list's lock, so each listener stays referenced until one
        // of its two callbacks runs.
        synchronized (activeListeners) {
            activeListeners.add(this);
        }
    }

    @Override
    public final void onError(UIAnnotationErrorCode errorCode) {
        AnnotationCallbackDispatcher.postError(this.callback, errorCode);
        synchronized (activeListeners) {
            activeListeners.remove(this);
        }
    }

    @Override
    public final void onSuccess() {
        AnnotationCallbackDispatcher.postSuccess(this.callback);
        synchronized (activeListeners) {
            activeListeners.remove(this);
        }
    }
}
