/*
 * Event listener; ChunkedObserver calls it before the downstream observer.
 */
package app.ui;

public interface ResultListener16<T> {

    void onComplete();

    void onFailed();

    T onNext(T data);
}
