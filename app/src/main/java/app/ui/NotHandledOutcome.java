/*
 * ProcessOutcome singleton, used when a result-based handler returns Pending2; SaveResultMapper
 * treats it the same as HandledOutcome.
 */
package app.ui;

public final class NotHandledOutcome implements ProcessOutcome {
    public static final NotHandledOutcome INSTANCE = new NotHandledOutcome();
}
