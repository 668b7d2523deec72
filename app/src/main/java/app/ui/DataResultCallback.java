/*
 * Generic callback that reports either a loaded value or an integer error code.
 */
package app.ui;

public interface DataResultCallback<T> {
    void onSuccess(T data);

    void onFailure(int errorCode);
}
