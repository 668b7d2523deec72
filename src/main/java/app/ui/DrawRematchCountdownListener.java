/*
 * On progress, logs the draw countdown end, hides the owner's rematch button and cancels the
 * owner's countdown timer.
 */
package app.ui;

public final class DrawRematchCountdownListener extends CountdownListener {
    public final RematchViewModel owner;

    public DrawRematchCountdownListener(final RematchViewModel owner) {
        super();
        this.owner = owner;
    }

    /**
     * Ignores time; each step re-reads its owner field and is skipped on its own when that field
     * is null.
     */
    @Override
    public final void onProgress(long time) {
        this.owner.logEvent("showDrawRematchButton onDrawCountdownEnd");
        MatchButton button = this.owner.rematchButton;
        if(button != null) {
            ViewVisibilityHelper.setViewVisibility(button, 8);
        }
        button = this.owner.rematchButton;
        if(button != null) {
            button.hide();
        }
        CountdownTimer countdownTimer = this.owner.countdownTimer;
        if(countdownTimer != null) {
            countdownTimer.cancel();
        }
    }
}
