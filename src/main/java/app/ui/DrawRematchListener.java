/*
 * Connects the draw-rematch UI to LiveMatchManager and acts only while the manager's active flag
 * is set. When the countdown ends, it moves the manager's mainEngine to MATCH_END with an invite
 * source that records whether a button click ended it. A rematch click forwards "rematch_button"
 * to notifyRematchClick.
 */
package app.ui;

public final class DrawRematchListener implements RematchButtonController {
    public final LiveMatchManager controller;

    public DrawRematchListener(LiveMatchManager liveMatchManager) {
        this.controller = liveMatchManager;
    }

    @Override
    public final void onCountdownEnd(boolean z) {
        Logger26.info("LiveMatchManager", "onDrawRematchCountdownEnd");
        if (this.controller.active) {
            // z picks the source passed to transitionTo: true maps to DRAW_REMATCH_BUTTON_CLICK,
            // false to DRAW_COUNTDOWN_END.
            InviteSource inviteSource = z ? InviteSource.DRAW_REMATCH_BUTTON_CLICK : InviteSource.DRAW_COUNTDOWN_END;
            MatchTracker.INSTANCE.reportInviteSource(InviteSource.DRAW_COUNTDOWN_END.getSource());
            MatchController matchController = this.controller.mainEngine;
            // mainEngine may not be set, and in that case no transition happens.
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
