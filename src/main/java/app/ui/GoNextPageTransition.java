/*
 * Transition that moves GO_NEXT_PAGE to END; from every other state nextState returns the current
 * state unchanged.
 */
package app.ui;

public final class GoNextPageTransition extends app.ui.StateTransition3 {

    public GoNextPageTransition(app.ui.LivePhotoState livePhotoState) {
        super(livePhotoState);
    }

    @Override // app.ui.StateTransition3
    public final app.ui.LivePhotoState nextState() {
        switch (this.state) {
            case GO_NEXT_PAGE:
                return app.ui.LivePhotoState.END;
            default:
                return this.state;
        }
    }
}
