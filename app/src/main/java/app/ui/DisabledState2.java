/*
 * This stateless CameraButtonState is set for FEATURE_STATUS_DISABLED through its one shared
 * INSTANCE.
 */
package app.ui;

public final class DisabledState2 implements CameraButtonState {
    public static final DisabledState2 INSTANCE = new DisabledState2();
}
