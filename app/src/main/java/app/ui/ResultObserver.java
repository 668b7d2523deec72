/*
 * Callback interface that receives each result through onNext, plus completion and error signals.
 */
package app.ui;

public interface ResultObserver<T> {

    void onComplete();

    void onError(Throwable error);

    void onNext(T result);
}
