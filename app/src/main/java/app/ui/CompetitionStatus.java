package app.ui;

/**
 * The phases of a live battle: none, started (and its final call), settling, punishing, finished,
 * or drawn.
 */
public enum CompetitionStatus {
    NONE,
    START,
    START_FINAL_CALL,
    SETTLE,
    PUNISH,
    FINISH,
    DRAW
}
