/*
 * Forwards each mode switch value unchanged to the scene controller's switchMode.
 */
package app.ui;

public final class CountdownSwitchListener implements CountdownModeListener {
    public final CountdownScene scene;

    public CountdownSwitchListener(CountdownScene c) {
        this.scene = c;
    }

    @Override
    public final void onSwitch(int h) {
        this.scene.controller.switchMode(h);
    }
}
