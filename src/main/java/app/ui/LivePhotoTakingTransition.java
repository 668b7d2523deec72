/*
 * Transition that completes a pending step: LIVE_PHOTO_TAKING goes to TAKING_PHOTO,
 * LIVE_PHOTO_SWITCHING goes to NORMAL_SHOOT, and EXITING_SHOOT_PAGE goes to END. Every other state
 * stays as it is.
 */
package app.ui;

public final class LivePhotoTakingTransition extends app.ui.StateTransition3 {

    public LivePhotoTakingTransition(app.ui.LivePhotoState livePhotoState) {
        super(livePhotoState);
    }

    @Override // app.ui.StateTransition3
    public final app.ui.LivePhotoState nextState() {
        switch (this.state) {
            case LIVE_PHOTO_TAKING:
                return app.ui.LivePhotoState.TAKING_PHOTO;
            case LIVE_PHOTO_SWITCHING:
                return app.ui.LivePhotoState.NORMAL_SHOOT;
            case EXITING_SHOOT_PAGE:
                return app.ui.LivePhotoState.END;
            default:
                return this.state;
        }
    }
}
