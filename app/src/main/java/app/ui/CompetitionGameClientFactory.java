/*
 * Declares the final class CompetitionGameClientFactory, with no fields or methods.
 */
package app.ui;

public final class CompetitionGameClientFactory {
}
