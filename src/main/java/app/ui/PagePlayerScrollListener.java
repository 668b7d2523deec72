/*
 * Starts the reporter whenever the pager leaves the idle state, and stops it when scrolling
 * returns to idle.
 */
package app.ui;

public final class PagePlayerScrollListener extends NoopPageChangeListener {
    public final CountReporter player;

    public PagePlayerScrollListener(CountReporter player) {
        this.player = player;
    }

    @Override // app.ui.NoopPageChangeListener
    public final void onPageScrollStateChanged(int state) {
        // Dragging (1) and any other non-zero state take separate branches, but both call start,
        // so only state 0 reaches stop.
        if (state != 0) {
            if (state != 1) {
                this.player.start();
                return;
            }
            this.player.start();
            return;
        }
        this.player.stop();
    }
}
