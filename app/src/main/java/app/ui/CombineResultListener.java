/*
 * Receives the outcome of one combined sub-request: an integer error code or the result object.
 */
package app.ui;

public interface CombineResultListener {
    void onError(int i);

    void onSuccess(Object obj);
}
