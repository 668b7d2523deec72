/*
 * Listener subclass whose setup override does nothing when called.
 */
package app.ui;

public final class NoOpSetupTask extends AnimationListenerBase2 {
    @Override
    public final void setup() {
    }
}
