/*
 * Release hook that posts a RecorderReleaseRunnable to its handler; when no handler is set,
 * release does nothing.
 */
package app.ui;

import Y.RecorderReleaseRunnable;

import android.os.Handler;

import java.util.LinkedHashMap;
import java.util.Map;

public final class EncodeService implements Releasable4 {
    public Handler handler;
    public final String threadName = "RecorderLooper";
    /**
     * A LinkedHashMap, so iterating it follows insertion order.
     */
    public final Map<Runnable, PeriodicTask2> pendingTasks = new LinkedHashMap<>();

    @Override
    public final void onRelease() {
        Handler handler = this.handler;
        if (handler != null) {
            ViewUtils2.postToHandler(handler, new RecorderReleaseRunnable(this, 275));
        }
    }
}
