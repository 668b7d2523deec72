/*
 * Source that an observer subscribes to in order to receive values of type T.
 */
package app.ui;

public interface ObservableSource3<T> {
    void subscribe(RxObserver<? super T> rxObserver);
}
