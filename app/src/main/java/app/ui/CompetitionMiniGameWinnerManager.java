/*
 * Declares the final class CompetitionMiniGameWinnerManager, with no fields or methods.
 */
package app.ui;

public final class CompetitionMiniGameWinnerManager {
}
