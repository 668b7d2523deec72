/*
 * Keeps one process-wide weak reference to a pending task, so holding it never keeps the task
 * alive.
 */
package app.ui;

import java.lang.ref.WeakReference;

public final class PendingRunnableHolder {
    public static WeakReference<Runnable> pendingTask;
}
