/*
 * Hands out PendingVisit objects, taking one from the shared pool when it has any and creating one
 * otherwise. All four fields are then overwritten, so no state is left over from earlier use.
 */
package app.ui;

import android.view.View;

import java.lang.ref.WeakReference;

public final class NodeFactory4 {
    public static PendingVisit obtain(ViewTreeNode owner, DataEntity entity, View view, boolean forced) {
        PendingVisit task;
        if (PendingVisit.POOL.size() <= 0) {
            task = new PendingVisit(owner);
        } else {
            task = PendingVisit.POOL.removeFirst();
        }
        task.owner = owner;
        task.data = entity;
        task.viewRef = new WeakReference<>(view);
        task.forced = forced;
        return task;
    }
}
