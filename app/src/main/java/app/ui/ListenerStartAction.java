/*
 * Wraps a CohostListener4 as a Kotlin no-argument function that calls onPositionsUpdated on it
 * when invoked. It skips the call when the listener is null and always returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ListenerStartAction extends Lambda<Unit> implements Function0<Unit> {
    public final CohostListener4 listener;

    public ListenerStartAction(CohostListener4 l) {
        super(0);
        listener = l;
    }

    @Override
    public Unit invoke() {
        if (listener != null) {
            listener.onPositionsUpdated();
        }
        return Unit.INSTANCE;
    }

}
