/*
 * Single-method callback that receives one result of type T on each onResult call.
 */
package app.ui;

public interface ResultCallback75<T> {
    void onResult(T t);
}
