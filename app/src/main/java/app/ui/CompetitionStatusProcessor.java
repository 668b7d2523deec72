/*
 * Declares the final class CompetitionStatusProcessor, with no fields or methods.
 */
package app.ui;

public final class CompetitionStatusProcessor {
}
