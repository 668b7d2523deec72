package app.ui;

/**
 * Single-method callback that receives one result of type T.
 */
public interface ResultCallback<T> {
    void accept(T result);
}
