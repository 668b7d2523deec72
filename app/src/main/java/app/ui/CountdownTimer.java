/*
 * Countdown callbacks: cancel, finish handling, and a per-tick long time.
 */
package app.ui;

public interface CountdownTimer {
    void cancel();

    void onFinish();

    void onTick(long time);
}
