/*
 * Stores the last flag passed to onToggle in its public pending field.
 */
package app.ui;

public final class PendingFlagHolder implements ToggleListener4 {
    public boolean pending;

    @Override
    public final void onToggle(boolean pending) {
        this.pending = pending;
    }
}
