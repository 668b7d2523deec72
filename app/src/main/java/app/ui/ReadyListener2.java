/*
 * Component marker that adds one no-argument readiness callback.
 */
package app.ui;

public interface ReadyListener2 extends ComponentMarker {
    void onReady();
}
