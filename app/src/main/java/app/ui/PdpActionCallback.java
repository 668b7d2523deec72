/*
 * Single-method callback; PdpBodyAssemCallback implements it to flag a pending buy-now.
 */
package app.ui;

public interface PdpActionCallback {
    void onAction();
}
