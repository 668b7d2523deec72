/*
 * Singleton Runnable that resets the scheduling priority of the thread running it through JatoXL,
 * inside a trace section. The ExceptionFilter decides whether a throwable is dropped or rethrown.
 */
package app.ui;

import com.bytedance.common.jato.JatoXL;

public final class ResetPriorityRunnable implements Runnable {
    public static final ResetPriorityRunnable INSTANCE = new ResetPriorityRunnable();

    @Override
    public final void run() {
        TraceSection.begin("BottomFriendsObserver@eb73.onClick$3");

        try {
            // The value is read but not used; the priority is always reset.
            int regionValue = LogConfig.blackDenseRegionValue;
            // myTid gives the ID of the thread running this task, so the reset applies only to
            // that thread.
            JatoXL.resetPriority(android.os.Process.myTid());
        } catch (Throwable e) {
            if (!ExceptionFilter.createdSource(e)) {
                throw e;
            }
        }

        TraceSection.end("BottomFriendsObserver@eb73.onClick$3");
    }
}
