/*
 * Observable that subscribes to its source through a FilteredObserver, handing it the downstream
 * observer, the predicate and the lifecycle.
 */
package app.ui;

public final class FilteredObservable<T> extends TimerObservable<T> {
    public final AssemLifecycleAware lifecycle;
    public final Predicate3<? super T> predicate;
    public final ObservableSource3<T> source;

    @Override
    public final void subscribeActual(RxObserver<? super T> rxObserver) {
        // With a null observer, subscription does nothing and the source is never subscribed.
        if (rxObserver != null) {
            this.source.subscribe(new FilteredObserver(rxObserver, this.predicate, this.lifecycle));
        }
    }

    public FilteredObservable(TimerObservable timerObservable, StatePredicate statePredicate, AssemLifecycleAware assemLifecycleAware) {
        this.source = timerObservable;
        this.predicate = statePredicate;
        this.lifecycle = assemLifecycleAware;
    }
}
