/*
 * Subscription adapter that builds a new ObservableSubscriber from the scheduled upstream
 * observable and the source's async upstream on each subscribe or observe call, then delegates the
 * call to it and casts the returned disposable.
 */
package app.ui;

public final class CardObservable implements Subscription {

    public final CardObservableSource observableSource;
    public final Observable4 upstream;

    public CardObservable(CardObservableSource source, Observable4 upstream) {
        this.observableSource = source;
        this.upstream = upstream;
    }

    @Override
    public Disposable8 subscribe() {
        // A new subscriber is built on each call; this object keeps only its two constructor
        // arguments.
        return (Disposable8) new ObservableSubscriber(upstream, observableSource.upstream).subscribe();
    }

    @Override
    public Disposable8 subscribe(Consumer2 consumer) {
        return (Disposable8) new ObservableSubscriber(upstream, observableSource.upstream).subscribe(consumer);
    }

    @Override
    public Disposable8 subscribe(Consumer2 consumer, Consumer2 error) {
        return (Disposable8) new ObservableSubscriber(upstream, observableSource.upstream).subscribe(consumer, error);
    }

    @Override
    public void observe(RxObserver observer) {
        new ObservableSubscriber(upstream, observableSource.upstream).observe(observer);
    }
}
