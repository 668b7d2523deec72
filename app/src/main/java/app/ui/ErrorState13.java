/*
 * Shared singleton form status that ErrorStateUpdater puts into the page state after a failed form
 * fetch.
 */
package app.ui;

public final class ErrorState13 extends PcsFormState {
    public static final ErrorState13 INSTANCE = new ErrorState13();
}
