/*
 * Callback that receives a long result on success or a Throwable on failure.
 */
package app.ui;

public interface ChargeResultListener {
    void onResult(long result);
    void onError(Throwable error);
}
