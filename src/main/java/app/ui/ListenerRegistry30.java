/*
 * Keeps ImCallbacks listeners in a copy-on-write list. forEachListener applies the action to each
 * one in turn, iterating over a snapshot, so listeners added or removed during the pass do not
 * change it.
 */
package app.ui;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ListenerRegistry30 {
    public final CopyOnWriteArrayList<ImCallbacks> listeners = new CopyOnWriteArrayList<>();

    public final void forEachListener(Function1<? super ImCallbacks, Unit> action) {
        // An exception thrown by the action stops the loop, and the remaining listeners are
        // skipped.
        for (Object listener : this.listeners) {
            ((Function1) action).invoke(listener);
        }
    }
}
