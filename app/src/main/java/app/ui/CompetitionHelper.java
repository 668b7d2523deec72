/*
 * Declares the final class CompetitionHelper, which has no fields or methods.
 */
package app.ui;

public final class CompetitionHelper {
}
