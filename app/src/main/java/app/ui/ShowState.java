/*
 * This stateless CameraButtonState is chosen when the button is visible and the status is UNKNOWN
 * or SHOW.
 */
package app.ui;

public final class ShowState implements CameraButtonState {
    public static final ShowState INSTANCE = new ShowState();
}
