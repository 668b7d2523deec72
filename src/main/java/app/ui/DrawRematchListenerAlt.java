/*
 * Behaves exactly like DrawRematchListener. While LiveMatchManager is active, a countdown end
 * moves mainEngine to MATCH_END with a click or countdown invite source, and a rematch click
 * forwards "rematch_button" to notifyRematchClick.
 */
package app.ui;

public final class DrawRematchListenerAlt implements RematchButtonController {
    public final LiveMatchManager controller;

    public DrawRematchListenerAlt(LiveMatchManager liveMatchManager) {
        this.controller = liveMatchManager;
    }

    @Override
    public final void onCountdownEnd(boolean z) {
        Logger26.info("LiveMatchManager", "onDrawRematchCountdownEnd");
        if (this.controller.active) {
            // true selects DRAW_REMATCH_BUTTON_CLICK and false selects DRAW_COUNTDOWN_END as the
            // source passed to transitionTo.
            InviteSource inviteSource = z ? InviteSource.DRAW_REMATCH_BUTTON_CLICK : InviteSource.DRAW_COUNTDOWN_END;
            MatchTracker.INSTANCE.reportInviteSource(InviteSource.DRAW_COUNTDOWN_END.getSource());
            MatchController matchController = this.controller.mainEngine;
            // If mainEngine is unset, the transition is skipped.
            if (matchController != null) {
                matchController.transitionTo(BattleState.MATCH_END, inviteSource, null, null);
            }
        }
    }

    @Override
    public final void hideRematch() {
        if (this.controller.active) {
            BattleReporter reporter = BattleReporter.INSTANCE;
            this.controller.notifyRematchClick("rematch_button");
        }
    }
}
