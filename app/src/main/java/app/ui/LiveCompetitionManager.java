/*
 * Declares the final class LiveCompetitionManager, which has no fields or methods.
 */
package app.ui;

public final class LiveCompetitionManager {
}
