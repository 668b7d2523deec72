/*
 * Exposes two observable boolean flags, a primary and a secondary one.
 */
package app.ui;

public interface BooleanFlagHolder {
    LiveState3<Boolean> getSecondaryFlag();
    LiveState3<Boolean> getPrimaryFlag();
}
