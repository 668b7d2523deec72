package app.ui;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A stream of events that its owner feeds with {@link #onNext}: each observer gets the events that
 * come after it subscribed, until it disposes. {@link #just} gives a stream of one value, which
 * each observer gets as it subscribes.
 */
public class EventStream<T> extends Observable<T> {
    private final CopyOnWriteArrayList<RxObserver<? super T>> observers = new CopyOnWriteArrayList<>();

    public EventStream() {
    }

    public static <T> EventStream<T> just(T value) {
        return new EventStream<T>() {
            @Override
            protected void subscribeActual(RxObserver<? super T> observer) {
                observer.onSubscribe(new Disposable() {
                    private boolean disposed;

                    @Override
                    public void dispose() {
                        disposed = true;
                    }

                    @Override
                    public boolean isDisposed() {
                        return disposed;
                    }
                });
                observer.onNext(value);
                observer.onComplete();
            }
        };
    }

    public void onNext(T value) {
        for (RxObserver<? super T> observer : observers) {
            observer.onNext(value);
        }
    }

    @Override
    protected void subscribeActual(RxObserver<? super T> observer) {
        observers.add(observer);
        observer.onSubscribe(new Disposable() {
            @Override
            public void dispose() {
                observers.remove(observer);
            }

            @Override
            public boolean isDisposed() {
                return !observers.contains(observer);
            }
        });
    }
}
