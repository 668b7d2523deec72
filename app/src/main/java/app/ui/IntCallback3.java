/*
 * Single-method callback that receives one int value.
 */
package app.ui;

public interface IntCallback3 {
    void onValue(int value);
}
