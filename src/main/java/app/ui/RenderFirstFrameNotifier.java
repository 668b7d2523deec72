/*
 * Shared runnable that runs every queued first-frame callback in list order and then clears the
 * list, all inside a named trace section. A throwable is swallowed only when ExceptionGuard
 * accepts it.
 */
package app.ui;

import java.util.ArrayList;

/**
 * Runnable that notifies all RenderFirstFrame callback listeners.
 */
public final class RenderFirstFrameNotifier implements Runnable {

    public static final RenderFirstFrameNotifier INSTANCE = new RenderFirstFrameNotifier();

    @Override
    public void run() {
        TraceHelper.beginSection(
                "RenderFirstFrameListenerHelper@62ac.notifyOnRenderFirstFrameListener$1$3");
        try {
            ArrayList<Runnable> callbacks = RenderFirstFrameHelper.callbacks;
            // A null list is skipped, and the trace section still ends.
            if (callbacks != null) {
                for (final Runnable cb : callbacks) {
                    cb.run();
                }
                // Clearing happens only after every callback has returned; if one throws, the loop
                // stops and the list keeps all its entries, including those already run.
                callbacks.clear();
            }
        } catch (Throwable e) {
            if (!ExceptionGuard.shouldCatch(e)) {
                throw e;
            }
        }
        TraceHelper.endSection(
                "RenderFirstFrameListenerHelper@62ac.notifyOnRenderFirstFrameListener$1$3");
    }
}
