package app.ui;

import java.util.concurrent.Callable;

/**
 * The observable that the app's server calls answer with: each observer that subscribes gets the
 * call's value (or its error) and then the end. {@link #just} answers a value already at hand,
 * {@link #fromCallable} computes it when an observer subscribes.
 */
public abstract class ApiObservable<T> extends Observable<T> {

    public static <T> ApiObservable<T> just(T value) {
        return fromCallable(() -> value);
    }

    public static <T> ApiObservable<T> fromCallable(Callable<? extends T> callable) {
        return new ApiObservable<T>() {
            @Override
            protected void subscribeActual(RxObserver<? super T> observer) {
                boolean[] disposed = new boolean[1];
                observer.onSubscribe(new Disposable() {
                    @Override
                    public void dispose() {
                        disposed[0] = true;
                    }

                    @Override
                    public boolean isDisposed() {
                        return disposed[0];
                    }
                });
                T value;
                try {
                    value = callable.call();
                } catch (Throwable e) {
                    if (!disposed[0]) {
                        observer.onError(e);
                    }
                    return;
                }
                if (!disposed[0]) {
                    observer.onNext(value);
                    observer.onComplete();
                }
            }
        };
    }
}
