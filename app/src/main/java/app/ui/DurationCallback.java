/*
 * Single-method callback that receives a duration as a long.
 */
package app.ui;

public interface DurationCallback {
    void onDuration(long duration);
}
