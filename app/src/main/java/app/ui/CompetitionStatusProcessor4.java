/*
 * Declares the final class CompetitionStatusProcessor4, with no fields or methods.
 */
package app.ui;

public final class CompetitionStatusProcessor4 {
}
