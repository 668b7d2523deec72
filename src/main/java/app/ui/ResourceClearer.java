/*
 * Resource listener whose clear step empties the manager's resource files and cancels each pending
 * task. Its finish step does nothing.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Listener that clears the helper's resource files and cancels its pending tasks.
 */
public final class ResourceClearer implements ResourceListener2 {
    public final CardResourceManager helper;

    public ResourceClearer(CardResourceManager helper) {
        this.helper = helper;
    }

    @Override
    public final void clear() {
        // Resource files are cleared before the tasks are cancelled.
        this.helper.resourceFiles.clear();
        // The cast requires pendingTasks to be an ArrayList at run time; each task is cancelled
        // with a null cause.
        Iterator it = ((ArrayList) this.helper.pendingTasks).iterator();
        while (it.hasNext()) {
            ((Job2) it.next()).cancel(null);
        }
    }

    @Override
    public final void onFinished() {
    }
}
