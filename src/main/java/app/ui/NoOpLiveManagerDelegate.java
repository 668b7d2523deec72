/*
 * Implements every LiveOperationCallbacks method with an empty body, so each argument is ignored.
 * Adding or removing listeners through it has no effect and keeps no state.
 */
package app.ui;

public final class NoOpLiveManagerDelegate implements LiveOperationCallbacks {
    @Override
    public final void addStartListener(StateHandler stateListener) {
    }
    @Override
    public final void addPlayerHandler(PlayerHandler listener) {
    }
    @Override
    public final void removePlayerHandler(PlayerHandler listener) {
    }

    @Override
    public final void addPlayerListener(PageHandler listener) {
    }

    @Override
    public final void removeStartListener(StateHandler listener) {
    }
    @Override
    public final void removePlayerListener(PageHandler listener) {
    }
}
