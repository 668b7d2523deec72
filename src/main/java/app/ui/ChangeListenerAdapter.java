/*
 * Adapts a two-argument callback to StateObserver, turning each network state change into carousel
 * modes before invoking it.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChangeListenerAdapter implements StateObserver {
    public final Function2<CarouselMode, CarouselMode, Unit> callback;

    public ChangeListenerAdapter(Function2<? super CarouselMode, ? super CarouselMode, Unit> function) {
        this.callback = (Function2<CarouselMode, CarouselMode, Unit>) function;
    }

    @Override
    public final void onChange(NetworkState2 previous, NetworkState2 current) {
        // Each state is mapped on its own through mapAvailability, and the previous-then-current
        // order is kept.
        this.callback.invoke(WeakNetMonitor.mapAvailability(previous), WeakNetMonitor.mapAvailability(current));
    }
}
