/*
 * Supplies an int delay and a flag saying whether the delay is enabled.
 */
package app.ui;

public interface DelayConfig4 {
    int getDelay();

    boolean isEnabled();
}
