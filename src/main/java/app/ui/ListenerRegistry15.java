/*
 * Keeps video event listeners in a CopyOnWriteArrayList, and dispatch calls each one in list order
 * with the event. Iteration runs over a snapshot, so listeners added or removed during dispatch do
 * not change the current pass.
 */
package app.ui;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ListenerRegistry15 implements ActionCallback4 {
    public final CopyOnWriteArrayList<Function1<VideoEvent, Unit>> listeners = new CopyOnWriteArrayList<>();

    @Override
    public final void dispatch(Object event) {
        for (Function1<VideoEvent, Unit> listener : this.listeners) {
            ((Function1) listener).invoke(event);
        }
    }
}
