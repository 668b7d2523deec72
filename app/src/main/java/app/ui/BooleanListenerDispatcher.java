/*
 * Sends each chip selection change to the callback stored in the supplied map under that chip's
 * id, passing the new selected state and false.
 */
package app.ui;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BooleanListenerDispatcher implements OnChipSelectedListener {
    public final Map<Integer, Function2<Boolean, Boolean, Unit>> listeners;

    public BooleanListenerDispatcher(Map<Integer, ? extends Function2<? super Boolean, ? super Boolean, Unit>> map) {
        this.listeners = (Map) map;
    }

    public final void onChipSelectedChanged(int id, boolean selected) {
        Function2 listener = (Function2) this.listeners.get(id);
        // Ids with no entry in the map are ignored.
        if (listener != null) {
            listener.invoke(selected, false);
        }

    }
}
