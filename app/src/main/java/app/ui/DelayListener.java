/*
 * Callback that receives the delay passed along with an intercepted message.
 */
package app.ui;

public interface DelayListener {
    void onDelay(long delay);
}
