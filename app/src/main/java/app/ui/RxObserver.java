/*
 * Callback contract through which an observable hands over its subscription handle, each item, an
 * error or completion.
 */
package app.ui;

public interface RxObserver<T> {

    void onSubscribe(Disposable d);

    void onNext(T t);

    void onError(Throwable e);

    void onComplete();
}
