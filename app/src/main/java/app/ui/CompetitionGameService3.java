/*
 * Declares the final class CompetitionGameService3, which has no fields or methods.
 */
package app.ui;

public final class CompetitionGameService3 {
}
