/*
 * Sleep states, with NONE first, then sleep, not sleep and disk sleep.
 */
package app.ui;

public enum SleepState {
    NONE,
    SLEEP,
    NOT_SLEEP,
    DISK_SLEEP;

    private SleepState() {}
}
