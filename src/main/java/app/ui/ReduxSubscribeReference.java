/*
 * Adds a listener to a shared list, optionally calls it at once with the current state, and
 * returns a RemoveFromListAction built from the same boxes. If the list is the same object as the
 * snapshot list, it is copied before the add, so this method never changes the snapshot list in
 * place.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ReduxSubscribeReference extends FunctionReference implements Function2 {
    public final ValueBox<List<Function1<Object, Unit>>> listeners;

    public final ValueBox<Object> state;

    public final ValueBox<List<Function1<Object, Unit>>> snapshotListeners;

    @Override
    public final Object invoke(Object immediately, Object listener) {
        boolean immediatelyCall = (Boolean) immediately;
        Function1 listener1 = (Function1) listener;
        ValueBox<List<Function1<Object, Unit>>> listeners = this.listeners;
        ValueBox<Object> state = this.state;
        ValueBox<List<Function1<Object, Unit>>> snapshotListeners = this.snapshotListeners;
        Object current = listeners.element;
        Object snapshot = snapshotListeners.element;
        // Copy on write while the listener list is shared with the snapshot
        if (current == snapshot) {
            listeners.element = new ArrayList(
                    (Collection) snapshot
            );
        }
        // Adds without checking for an existing entry, so subscribing the same listener twice
        // registers it twice.
        listeners.element.add(listener1);
        if (immediatelyCall) {
            // The immediate call comes after registration and receives the state box's value at
            // that moment.
            listener1.invoke(state.element);
        }
        // The returned action holds the boxes, not the lists, so it sees any later copy made here.
        return new RemoveFromListAction(
                listeners, listener1, snapshotListeners
        );
    }

    public ReduxSubscribeReference(ValueBox<List<Function1<Object, Unit>>> listeners, ValueBox<Object> state,
            ValueBox<List<Function1<Object, Unit>>> snapshotListeners) {
        super(2, PhotoEditorController.class,
                "subscribe",
                "createReduxStore$subscribe(Lkotlin/jvm/internal/Ref$ObjectRef;Lkotlin/jvm/internal/Ref$ObjectRef;Lkotlin/jvm/internal/Ref$ObjectRef;ZLkotlin/jvm/functions/Function1;)Lkotlin/jvm/functions/Function0;",
                0);
        this.listeners = listeners;
        this.state = state;
        this.snapshotListeners = snapshotListeners;
    }
}
