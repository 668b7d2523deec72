/*
 * Gesture gate that never blocks: whatever argument isBlocked gets, nothing is reported blocked,
 * locked or disabled, and canInteract always returns true.
 */
package app.ui;

public final class DefaultGestureGate implements GestureGateBase {
    @Override
    public boolean isBlocked(boolean value) {
        return false;
    }

    @Override
    public boolean isLocked() {
        return false;
    }

    @Override
    public boolean canInteract() {
        return true;
    }

    @Override
    public boolean isDisabled() {
        return false;
    }
}
