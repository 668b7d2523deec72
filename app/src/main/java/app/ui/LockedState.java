/*
 * This stateless CameraButtonState is chosen while input is active and the status is UNKNOWN or
 * SHOW.
 */
package app.ui;

public final class LockedState implements CameraButtonState {
    public static final LockedState INSTANCE = new LockedState();
}
