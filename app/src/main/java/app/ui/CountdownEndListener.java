/*
 * Single-method callback fired when a countdown ends; CountdownEndAction implements it.
 */
package app.ui;

public interface CountdownEndListener {
    void onEnd();
}
