/*
 * Singleton outcome returned in place of PassOutcome, for example on cancel.
 */
package app.ui;

public final class NoOpOutcome implements InterceptOutcome<InterceptResultBase>, InterceptResultBase {
    public static final NoOpOutcome INSTANCE = new NoOpOutcome();
}
