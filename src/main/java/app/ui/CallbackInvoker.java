/*
 * Forwards item click and long-click events, with the item, its position and the view, to the
 * matching Function3 in the host's CallbackSet.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.functions.Function3;

public final class CallbackInvoker {

    public final ViewHost host;

    public CallbackInvoker(ViewHost host) {
        this.host = host;
    }

    public final void notifyItemClick(BottomBarItem item, int position, View view) {
        // The callback set is fetched from the host on each call rather than cached.
        Function3 onItemClick = ((CallbackSet) this.host.getCallbackSet()).onItemClick;
        onItemClick.invoke(item, position, view);
    }

    public final void notifyItemLongClick(BottomBarItem item, int position, View view) {
        Function3 onItemLongClick = ((CallbackSet) this.host.getCallbackSet()).onItemLongClick;
        onItemLongClick.invoke(item, position, view);
    }
}
