/*
 * Contract that decides whether playback may proceed for a measurement key.
 */
package app.ui;

public interface PlayerCondition {
    boolean canPlay(MeasurementKey key);

    boolean canPlayWith(MeasurementKey key, PlayerEventListener listener);
}
