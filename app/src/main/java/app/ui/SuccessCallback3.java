/*
 * Generic callback that receives one value when an operation succeeds.
 */
package app.ui;

public interface SuccessCallback3<T> {
    void onSuccess(T value);
}
