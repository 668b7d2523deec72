/*
 * Countdown listener that, on progress, hides the owner's rematch button through both its
 * controller and its view.
 */
package app.ui;

public final class DrawOncemoreCountdownListener extends CountdownListener {
    public final MatchRematchComponent owner;

    public DrawOncemoreCountdownListener(final MatchRematchComponent owner) {
        super();
        this.owner = owner;
    }

    /**
     * Ignores time; each hide step is skipped on its own when that owner field is null.
     */
    @Override
    public final void onProgress(long time) {
        RematchButtonController rematchController = this.owner.rematchController;
        if(rematchController != null) {
            rematchController.setRematchVisible(false);
        }
        MatchButton rematchView = this.owner.rematchView;
        if(rematchView != null) {
            ViewVisibilityHelper.setViewVisibility(rematchView, 8);
        }
    }
}
