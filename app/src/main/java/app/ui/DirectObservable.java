/*
 * Observable that passes each subscriber straight to a wrapped source, with no filtering or
 * mapping in between.
 */
package app.ui;

public final class DirectObservable<T> extends TimerObservable<T> {
    public final ObservableSource3<T> source;

    @Override
    public final void subscribeActual(RxObserver<? super T> rxObserver) {
        this.source.subscribe(rxObserver);
    }

    public DirectObservable(ObservableSource3<T> source) {
        this.source = source;
    }
}
