/*
 * Relays playback events from an AutoPlayable2 to its owning AutoPlayScrollListener2: a finished
 * switch clears owner.isSwitching, and onIdle re-runs playAtDirection(0).
 */
package app.ui;

public final class AutoPlayCallback implements AutoPlayListener {
    public final AutoPlayScrollListener2 owner;

    public AutoPlayCallback(AutoPlayScrollListener2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onSwitchDone() {
        owner.isSwitching = false;
    }

    @Override
    public final void onIdle() {
        owner.playAtDirection(0);
    }
}
