/*
 * This stateless CameraButtonState marks the hidden camera button through its one shared INSTANCE.
 */
package app.ui;

public final class HiddenState2 implements CameraButtonState {
    public static final HiddenState2 INSTANCE = new HiddenState2();
}
