/*
 * Callback pair: one tick method taking an int and one finish method.
 */
package app.ui;

public interface CountdownListener5 {
    void onFinish();

    void onTick(int i);
}
