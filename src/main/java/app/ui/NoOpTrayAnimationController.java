/*
 * TrayAnimationController whose every method ignores its arguments and returns at once, so
 * playing, updating or cancelling through it has no visible effect.
 */
package app.ui;

public final class NoOpTrayAnimationController implements TrayAnimationController {
    @Override
    public final void cancel() {
    }

    @Override
    public final void play(boolean z, CriticalStrikeInfo criticalStrikeInfo) {
    }

    @Override
    public final void resetState() {
    }

    @Override
    public final void setVisible(boolean z) {
    }

    @Override
    public final void update(boolean z, boolean z2, boolean z3) {
    }
}
