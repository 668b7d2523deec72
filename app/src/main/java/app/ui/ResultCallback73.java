/*
 * Two-outcome callback: either a failure with an integer code and a message, or a success with a
 * value.
 */
package app.ui;

public interface ResultCallback73<T> {
    void onFail(int code, String message);

    void onSuccess(T t);
}
