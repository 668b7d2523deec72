/*
 * Mutable record of a pending view visit, holding its owner node, its data entity, a weakly held
 * view and a forced flag, with a shared reuse pool.
 */
package app.ui;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.LinkedList;

public final class PendingVisit {
    public static final LinkedList<PendingVisit> POOL = new LinkedList<>();

    public ViewTreeNode owner;
    public DataEntity data;
    public WeakReference<View> viewRef;
    public boolean forced;

    public PendingVisit(ViewTreeNode owner) {
        this.owner = owner;
    }
}
