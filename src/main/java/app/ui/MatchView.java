/*
 * Match view contract with a visibility query, countdown and loading setters, and methods that
 * render prepare info, anchor info, invite state, match result, panel and team state from the
 * given message objects.
 */
package app.ui;

public interface MatchView extends ViewContextHost {

    boolean isShowing();

    void setCountdown(int i);

    void setLoading(boolean z);

    void setPrepareInfo(BaseMessage2 baseMessage2);

    void showAnchorInfo(BattleEvent2 battleEvent2);

    void showInviteState(BattleInviteRequest battleInviteRequest);

    void showMatchResult(AutoMatchData autoMatchData);

    void showPanel(BattleCancelRequest battleCancelRequest);

    void showTeamState(CancelAutoMatchData cancelAutoMatchData);
}
