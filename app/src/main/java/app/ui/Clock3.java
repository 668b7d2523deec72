/*
 * Single-method source of the current time in milliseconds, so implementations can supply any
 * clock.
 */
package app.ui;

public interface Clock3 {
    long currentTimeMillis();
}
