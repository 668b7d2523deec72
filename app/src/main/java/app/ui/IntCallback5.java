/*
 * Callback that delivers either an int result or a failure without details.
 */
package app.ui;

public interface IntCallback5 {
    void onInt(int result);
    void onFail();
}
