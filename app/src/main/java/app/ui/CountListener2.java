/*
 * Single-method callback that receives the new count each time it changes.
 */
package app.ui;

public interface CountListener2 {
    void onCountChanged(int i);
}
