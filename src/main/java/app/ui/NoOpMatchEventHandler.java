/*
 * A shared handler whose callbacks all return at once without doing anything. It can stand
 * wherever a MatchEventHandler is required but no reaction is wanted.
 */
package app.ui;

import java.util.List;

public final class NoOpMatchEventHandler implements MatchEventHandler {

    /**
     * The class holds no state, so this one instance can be shared by every caller.
     */
    public static final NoOpMatchEventHandler INSTANCE = new NoOpMatchEventHandler();

    @Override
    public final void onMessage(CompetitionMessage2 message) {

    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onEnd() {

    }

    @Override
    public final void onRosterUpdate(List members, List teams) {

    }

    @Override
    public void onScoreUpdate(long teamId, ClickTarget2 memberId) {

    }

    @Override
    public final void onReset() {

    }

    @Override
    public final void onReady() {

    }

    @Override
    public void onTimerTick(int status, long remainingMs, long totalMs) {

    }
}
