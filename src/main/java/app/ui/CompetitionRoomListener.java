/*
 * Countdown listener bound to a presenter: each tick passes its millisecond value to the
 * presenter's mainEngine through setSessionId, and the finish of the countdown asks the presenter
 * for a rematch. A config flag decides whether ticks need the presenter to be interactive;
 * finishing always does.
 */
package app.ui;

public final class CompetitionRoomListener implements CountDownTimer2 {
    public final CompetitionAnchorAudienceManager2 presenter;

    /**
     * Starting needs no work here; only ticks and the finish act.
     */
    @Override public final void onStart() {}

    @Override
    public final void onTick(long millis) {
        // With the flag set, ticks reach the engine whether or not the presenter is interactive;
        // otherwise only while interactive is true.
        if (ServiceLocator7.getConfig().isTickUnconditional()) {
            CompetitionContext competitionContext = presenter.mainEngine;
            // A null mainEngine drops the tick silently, with no retry.
            if (competitionContext != null) {
                competitionContext.setSessionId(millis);
                return;
            }
            return;
        }
        CompetitionAnchorAudienceManager2 competitionAnchorAudienceManager23 = presenter;
        if (competitionAnchorAudienceManager23.interactive) {
            CompetitionContext competitionContext2 = competitionAnchorAudienceManager23.mainEngine;
            if (competitionContext2 != null) {
                competitionContext2.setSessionId(millis);
            }
        }
    }

    @Override
    public final void onFinish() {
        CompetitionAnchorAudienceManager2 competitionAnchorAudienceManager2 = presenter;
        // A countdown finishing while the presenter is not interactive triggers nothing.
        if (!competitionAnchorAudienceManager2.interactive) {
            return;
        }
        // Uses the same rematch path as a click, with "rematch_button" as the source tag.
        competitionAnchorAudienceManager2.onClickRematch("rematch_button");
    }

    public CompetitionRoomListener(CompetitionAnchorAudienceManager2 competitionAnchorAudienceManager2) {
        this.presenter = competitionAnchorAudienceManager2;
    }
}
