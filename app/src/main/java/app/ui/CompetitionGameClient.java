/*
 * Declares the final class CompetitionGameClient, which has no fields or methods.
 */
package app.ui;

public final class CompetitionGameClient {
}
