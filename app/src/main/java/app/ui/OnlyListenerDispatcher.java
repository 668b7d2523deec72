/*
 * Sends a chip reselection to the callback stored in the supplied map under that chip's id,
 * calling it with false and then true. Ids with no entry are ignored.
 */
package app.ui;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OnlyListenerDispatcher implements OnChipReselectedListener {
    public final Map<Integer, Function2<Boolean, Boolean, Unit>> listeners;

    public OnlyListenerDispatcher(Map<Integer, ? extends Function2<? super Boolean, ? super Boolean, Unit>> map) {
        this.listeners = (Map) map;
    }

    public final void onChipReselected(int id) {
        Function2 listener = (Function2) this.listeners.get(id);
        if (listener != null) {
            listener.invoke(false, true);
        }

    }
}
