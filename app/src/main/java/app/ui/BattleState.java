package app.ui;

/**
 * The state of a live battle as the room's screens show it: from the invitation through the match,
 * its punishment and settlement, to its end.
 */
public enum BattleState {
    NONE,
    PREPARING,
    INVITED,
    RECEIVED,
    ACCEPTED,
    START,
    MATCH_START,
    SCORE_CHANGE,
    SETTLE_START,
    SETTLE_END,
    PUNISH_START,
    DRAW,
    MATCH_END
}
