/*
 * Receives a float scroll value while scrolling and again once scrolling stops.
 */
package app.ui;

public interface ScrollingCallback {
    void onScrollStopped(float i);

    void onScrolled(float i);
}
