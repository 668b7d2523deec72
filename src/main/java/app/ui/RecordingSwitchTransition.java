/*
 * Transition that turns live recording on or off according to the enabled flag.
 */
package app.ui;

public final class RecordingSwitchTransition extends app.ui.StateTransition3 {
    public final boolean enabled;

    public RecordingSwitchTransition(app.ui.LivePhotoState livePhotoState, boolean enabled) {
        super(livePhotoState);
        this.enabled = enabled;
    }

    @Override // app.ui.StateTransition3
    public final app.ui.LivePhotoState nextState() {
        // For example, NORMAL_SHOOT with enabled true gives LIVE_PHOTO_INIT, and
        // LIVE_PHOTO_RECORDING or LIVE_PHOTO_INIT with enabled false gives LIVE_PHOTO_SWITCHING.
        // Every other pairing keeps the current state.
        if (this.state == app.ui.LivePhotoState.NORMAL_SHOOT && this.enabled) {
            return app.ui.LivePhotoState.LIVE_PHOTO_INIT;
        }
        if ((this.state == app.ui.LivePhotoState.LIVE_PHOTO_RECORDING || this.state == app.ui.LivePhotoState.LIVE_PHOTO_INIT) && !this.enabled) {
            return app.ui.LivePhotoState.LIVE_PHOTO_SWITCHING;
        }
        return this.state;
    }
}
