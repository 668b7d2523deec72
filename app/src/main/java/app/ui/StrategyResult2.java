/*
 * Outcome of one upgrade or downgrade attempt, as returned by tryUpgrade and tryDowngrade.
 */
package app.ui;

public enum StrategyResult2 {
    SUC,
    TRY_LATER,
    NO_LEVEL,
    NOT_SUPPORT,
    ERROR
}
