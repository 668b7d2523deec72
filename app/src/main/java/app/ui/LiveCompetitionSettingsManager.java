/*
 * Declares the final class LiveCompetitionSettingsManager, with no fields or methods.
 */
package app.ui;

public final class LiveCompetitionSettingsManager {
}
