/*
 * A callback that receives either a result message or a bare error signal.
 */
package app.ui;

public interface StatusListener {
    void onResult(String message);

    void onError();
}
