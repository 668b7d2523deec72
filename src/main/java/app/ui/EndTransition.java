/*
 * Transition whose next state is always END, whatever the current state.
 */
package app.ui;

public final class EndTransition extends app.ui.StateTransition3 {

    public EndTransition(app.ui.LivePhotoState livePhotoState) {
        super(livePhotoState);
    }

    @Override // app.ui.StateTransition3
    public final app.ui.LivePhotoState nextState() {
        return app.ui.LivePhotoState.END;
    }
}
