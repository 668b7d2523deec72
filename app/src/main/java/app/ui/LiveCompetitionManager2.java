/*
 * Declares the final class LiveCompetitionManager2, with no fields or methods.
 */
package app.ui;

public final class LiveCompetitionManager2 {
}
