/*
 * Single-method callback that receives one int value.
 */
package app.ui;

public interface IntCallback2 {
    void onCallback(int value);
}
