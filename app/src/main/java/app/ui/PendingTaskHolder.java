/*
 * Static slots for a gate object and a weakly held pending Runnable, which IdleTaskPoster reads.
 */
package app.ui;

import java.lang.ref.WeakReference;

public final class PendingTaskHolder {
    public static final PreconnectGate guard = new PreconnectGate(false);
    public static WeakReference<Runnable> pendingTask = null;
}
