/*
 * Transition that advances LIVE_PHOTO_INIT to LIVE_PHOTO_RECORDING. Any other state is returned
 * unchanged, so dispatching it there only emits the event.
 */
package app.ui;

public final class LivePhotoInitTransition extends app.ui.StateTransition3 {

    public LivePhotoInitTransition(app.ui.LivePhotoState livePhotoState) {
        super(livePhotoState);
    }

    @Override // app.ui.StateTransition3
    public final app.ui.LivePhotoState nextState() {
        switch (this.state) {
            case LIVE_PHOTO_INIT:
                return app.ui.LivePhotoState.LIVE_PHOTO_RECORDING;
            default:
                return this.state;
        }
    }
}
