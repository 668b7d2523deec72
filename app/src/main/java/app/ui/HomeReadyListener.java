/*
 * A single no-argument callback for listeners waiting on the home-ready signal.
 */
package app.ui;

public interface HomeReadyListener {
    void onHomeReady();
}
