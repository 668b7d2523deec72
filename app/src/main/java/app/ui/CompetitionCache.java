/*
 * Declares the final class CompetitionCache, which has no fields or methods.
 */
package app.ui;

public final class CompetitionCache {
}
