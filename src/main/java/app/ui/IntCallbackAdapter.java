/*
 * Adapts a Kotlin Function1 to IntListener, forwarding an index only on selection.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IntCallbackAdapter implements IntListener {
    public final Function1<Integer, Unit> callback;

    public IntCallbackAdapter(Function1<? super Integer, Unit> callback) {
        this.callback = (Function1)callback;
    }

    public void onItemChanged(int index, boolean selected) {
        // Deselection events are dropped, so the callback is never invoked with selected=false.
        if (selected) {
            this.callback.invoke(index);
        }
    }
}
