/*
 * Transition that moves LIVE_PHOTO_RECORDING to EXITING_SHOOT_PAGE; from any other state nextState
 * returns the current state unchanged.
 */
package app.ui;

public final class RecordingExitTransition extends app.ui.StateTransition3 {

    public RecordingExitTransition(app.ui.LivePhotoState livePhotoState) {
        super(livePhotoState);
    }

    @Override // app.ui.StateTransition3
    public final app.ui.LivePhotoState nextState() {
        switch (this.state) {
            case LIVE_PHOTO_RECORDING:
                return app.ui.LivePhotoState.EXITING_SHOOT_PAGE;
            default:
                return this.state;
        }
    }
}
