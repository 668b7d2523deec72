/*
 * Declares the final class CompetitionStatusProcessor2, with no fields or methods.
 */
package app.ui;

public final class CompetitionStatusProcessor2 {
}
