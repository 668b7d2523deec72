/*
 * Single-method callback that delivers one true or false outcome.
 */
package app.ui;

public interface BooleanCallback2 {
    void onResult(boolean result);
}
