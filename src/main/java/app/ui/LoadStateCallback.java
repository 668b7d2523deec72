/*
 * Receives a load state each time an image load changes phase.
 */
package app.ui;

public interface LoadStateCallback {
    void onStateChanged(LoadState30 state);
}
