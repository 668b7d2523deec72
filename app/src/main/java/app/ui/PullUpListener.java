/*
 * Callback contract with onPullUp and onCancel hooks; PullUpLayout holds one through
 * setPullUpListener.
 */
package app.ui;

public interface PullUpListener {
    void onPullUp();

    void onCancel();
}
