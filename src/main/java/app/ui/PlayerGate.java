/*
 * Contract that allows or blocks an event per key and reports locks.
 */
package app.ui;

public interface PlayerGate {
    boolean allow(MeasurementKey key, PlayerListener4 event);

    boolean isLocked(MeasurementKey key);
}
