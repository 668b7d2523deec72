/*
 * Wraps a state holder so that each setValue first records the old value, then stores the new one,
 * then launches one coroutine per registered listener in the DynamicViewState's scope to deliver
 * the new value. Listeners live in a copy-on-write set, so adding or removing one during
 * notification does not disturb the loop.
 */
package app.ui;

import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ObservableState<T> {
    public final CopyOnWriteArraySet<Function1<T, Unit>> listeners;
    public final DynamicViewState scope;
    /**
     * Null until the first setValue.
     */
    public T previousValue;
    public final MutableState state;

    public ObservableState(DynamicViewState dynamicViewState, Object initialValue) {
        this.scope = dynamicViewState;
        this.state = StateFlowSymbols.of(initialValue);
        this.listeners = new CopyOnWriteArraySet<>();
    }

    public final T getValue() {
        return (T) this.state.getValue();
    }

    public final void setValue(T value) {
        // Taken before the write; for example, after setValue(2) on a state holding 1,
        // previousValue is 1.
        this.previousValue = (T) this.state.getValue();
        this.state.setValue(value);
        for (Function1<T, Unit> listener : this.listeners) {
            // Each listener gets its own launched coroutine, so setValue returns without waiting
            // for any listener to run.
            CoroutineLauncher6.launch(this.scope.scope, null, null, new NotifyListenersAction(value, null, listener), 3);
        }
    }
}
