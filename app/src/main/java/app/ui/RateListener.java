/*
 * Callback that receives one rate as a double; FpsCallbackAdapter forwards FPS readings into it.
 */
package app.ui;

public interface RateListener {
    void onRate(double rate);
}
