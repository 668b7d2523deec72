package app.ui;

/**
 * A stream of values that it hands to each observer that subscribes (an Rx observable). A subclass
 * says in subscribeActual how it feeds an observer.
 */
public abstract class Observable<T> implements ObservableSource3<T> {

    @Override
    public final void subscribe(RxObserver<? super T> observer) {
        subscribeActual(observer);
    }

    protected abstract void subscribeActual(RxObserver<? super T> observer);
}
