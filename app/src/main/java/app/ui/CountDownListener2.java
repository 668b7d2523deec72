/*
 * Callback for when a countdown reaches zero or less.
 */
package app.ui;

public interface CountDownListener2 {
    void onCountDownFinished();
}
