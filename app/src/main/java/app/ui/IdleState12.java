/*
 * This stateless CameraButtonState is used when the config reports the button not visible.
 */
package app.ui;

public final class IdleState12 implements CameraButtonState {
    public static final IdleState12 INSTANCE = new IdleState12();
}
