/*
 * Observes ConsumableEvent emissions. For each one it resets the portal component, marks the event
 * handled, and launches a fetch coroutine on the UI dispatcher in the component's scope. The fetch
 * gets the event and the item and error callbacks.
 */
package app.ui;

import androidx.lifecycle.Observer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EventObserver<T> implements Observer {
    public final TimePortalComponent component;
    public final Function1<List<RollingModel>, Unit> onItems;
    public final Function1<String, Unit> onError;

    public EventObserver(TimePortalComponent presenter, Function1<? super List<RollingModel>, Unit> onItems, Function1<? super String, Unit> onError) {
        this.component = presenter;
        this.onItems = (Function1<List<RollingModel>, Unit>) (Function1) onItems;
        this.onError = (Function1<String, Unit>) onError;
    }

    @Override
    public final void onChanged(Object obj) {
        ConsumableEvent event = (ConsumableEvent) obj;
        this.component.resetState();
        // The flag is set before the coroutine launches, so it is already true while the fetch
        // runs.
        event.handled = true;
        TimePortalComponent timePortalComponent = this.component;
        CoroutineLauncher6.launch(timePortalComponent.scope, CoroutineDispatchers.uiDispatcher, null, new TopImageFetch(timePortalComponent, event, this.onItems, this.onError, null), 2);
    }
}
