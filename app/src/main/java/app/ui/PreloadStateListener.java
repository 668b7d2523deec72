/*
 * Listener that receives each state change as one integer code.
 */
package app.ui;

public interface PreloadStateListener {
    void onStateChange(int state);
}
