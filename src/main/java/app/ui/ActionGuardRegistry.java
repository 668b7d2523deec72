/*
 * Releases ActionGuard references and keeps a listener list without duplicates. Release decrements
 * the guard's count; only when the count equals zero does it run and drop the cancel action, clear
 * pending callbacks, and detach and drop the progress task.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class ActionGuardRegistry {
    public final List<ActionGuardListener> listeners = new ArrayList();

    public static void release(ActionGuard actionGuard) {
        actionGuard.refCount.decrementAndGet();
        // Example: a guard built with count 2 survives its first release (2 to 1) and is torn down
        // on the second. A count that falls below zero never matches here again.
        if (actionGuard.refCount.get() == 0) {
            if (actionGuard.cancelAction != null) {
                actionGuard.cancelAction.invoke();
            }
            actionGuard.cancelAction = null;
            actionGuard.pendingCallbacks.clear();
            if (actionGuard.progressTask != null) {
                actionGuard.progressTask.setDialog(null);
            }
            actionGuard.progressTask = null;
        }
    }

    public final void addListener(ActionGuardListener actionGuardListener) {
        // contains compares with equals, so adding the same listener twice stores it once.
        if (!this.listeners.contains(actionGuardListener)) {
            this.listeners.add(actionGuardListener);
        }
    }
}
