/*
 * Action-subscriber adapter that wraps its upstream, possibly rescheduled, and the owning source's
 * async upstream in a new AsyncObservable on each subscribe, and returns the cast disposable.
 */
package app.ui;

import Y.ActionConsumer5;

public final class CardObservableFactory implements ActionSubscriber<Object> {

    public final CardObservableSource observableSource;
    public final Observable3 source;

    public CardObservableFactory(CardObservableSource source, Observable3 upstream) {
        this.observableSource = source;
        this.source = upstream;
    }

    @Override
    public Disposable11 subscribe(ActionConsumer5 consumer) {
        return (Disposable11) new AsyncObservable(source, observableSource.upstream).subscribe(consumer);
    }
}
