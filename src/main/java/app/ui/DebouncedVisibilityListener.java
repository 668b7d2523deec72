/*
 * Forwards show and hide to a delegate only when the state changes. state starts at 0, becomes 1
 * after a show and 2 after a hide, so a repeated call of the same kind is dropped.
 */
package app.ui;

public final class DebouncedVisibilityListener implements VisibilityListener19 {
    public final VisibilityListener19 delegate;
    public int state;

    public DebouncedVisibilityListener(VisibilityListener19 visibilityListener19) {
        this.delegate = visibilityListener19;
    }

    @Override
    public void onHide() {
        int i = this.state;
        if (i == 2) {
            return;
        }
        // state is updated before the delegate runs, so a re-entrant call of the same kind from
        // the delegate is dropped.
        this.state = 2;
        VisibilityListener19 visibilityListener19 = this.delegate;
        // With a null delegate the state still changes, so it keeps filtering repeats.
        if (visibilityListener19 != null) {
            visibilityListener19.onHide();
        }
    }

    @Override
    public void onShow() {
        int i = this.state;
        if (i == 1) {
            return;
        }
        this.state = 1;
        VisibilityListener19 visibilityListener19 = this.delegate;
        if (visibilityListener19 != null) {
            visibilityListener19.onShow();
        }
    }
}
