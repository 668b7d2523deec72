package app.ui;

import java.util.List;

/**
 * Contract for match callbacks: messages, start, end, reset, ready, roster and score updates, and
 * timer ticks that carry a status, the remaining time and the total time.
 */
public interface MatchEventHandler {

    void onMessage(CompetitionMessage2 message);

    void onStart();

    void onEnd();

    void onRosterUpdate(List members, List teams);

    void onScoreUpdate(long teamId, ClickTarget2 memberId);

    void onReset();

    void onReady();

    void onTimerTick(int status, long remainingMs, long totalMs);
}
