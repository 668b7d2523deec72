/*
 * Single-integer callback that implementers forward as a mode switch.
 */
package app.ui;

public interface CountdownModeListener {
    void onSwitch(int h);
}
