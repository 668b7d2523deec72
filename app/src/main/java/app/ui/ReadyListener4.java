/*
 * Single-method callback signalled when something becomes ready.
 */
package app.ui;

public interface ReadyListener4 {
    void onReady();
}
