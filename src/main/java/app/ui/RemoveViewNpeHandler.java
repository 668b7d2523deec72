/*
 * Uncaught-exception handler that, when checking is enabled and the throwable is recognised as a
 * view-removal null pointer, gives the registered listener the string form of the recorded removal
 * points. It then forwards the crash to the saved original handler if one exists.
 */
package app.ui;

import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker;

public final class RemoveViewNpeHandler implements Thread.UncaughtExceptionHandler {
    public RemoveViewNpeHandler() {
    }

    @Override // java.lang.Thread.UncaughtExceptionHandler
    public final void uncaughtException(Thread thread, Throwable th) {
        if (RemoveViewCausedNPEChecker.enableCheck && RemoveViewCausedNPEChecker.isRemoveViewNPE(th)) {
            BoundedQueue boundedQueue = RemoveViewCausedNPEChecker.removedViewPoints;
            // An empty queue sends nothing to the listener.
            if (boundedQueue.items.size() > 0) {
                RemoveViewCausedNPEChecker.ViewRemovedCausedNPEListener viewRemovedCausedNPEListener = RemoveViewCausedNPEChecker.listener;
                if (viewRemovedCausedNPEListener != null) {
                    viewRemovedCausedNPEListener.onCrash(boundedQueue.toString());
                }
            }
        }
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = RemoveViewCausedNPEChecker.originalHandler;
        if (uncaughtExceptionHandler != null) {
            uncaughtExceptionHandler.uncaughtException(thread, th);
        }
    }
}
