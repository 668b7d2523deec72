package app.ui;

/**
 * Takes values that it hands on to its observers.
 */
public interface Subject<T> {
    void onNext(T value);
}
