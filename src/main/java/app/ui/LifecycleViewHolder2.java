/*
 * Holds a view and its destroy listeners; the copy-on-write list allows changes during iteration.
 */
package app.ui;

import java.util.concurrent.CopyOnWriteArrayList;

public class LifecycleViewHolder2<View> {
    public final CopyOnWriteArrayList<OnDestroyListener> onDestroyListeners = new CopyOnWriteArrayList<>();
    public View view;
}
