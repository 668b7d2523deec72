/*
 * Receives an update's outcome through onSuccess with data of type T or onError with an ApiError2.
 */
package app.ui;

public interface ContentUpdateCallback<T> {
    void onSuccess(T data);
    void onError(ApiError2 error);
}
