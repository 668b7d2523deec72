/*
 * Receives scene start and stop events; the target arrives weakly referenced and may already be
 * cleared.
 */
package app.ui;

import java.lang.ref.WeakReference;

public interface DispatchListener {
    void onStart(WeakReference<Object> ref, LiveSceneType screenType);

    void onStop(WeakReference<Object> ref, LiveSceneType screenType);
}
