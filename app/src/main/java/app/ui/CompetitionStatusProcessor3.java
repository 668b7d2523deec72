/*
 * Declares the final class CompetitionStatusProcessor3, with no fields or methods.
 */
package app.ui;

public final class CompetitionStatusProcessor3 {
}
