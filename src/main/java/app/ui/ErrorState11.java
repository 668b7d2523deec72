/*
 * Shared singleton for the error state, adding nothing to TerminalStateBase.
 */
package app.ui;

public final class ErrorState11 extends TerminalStateBase {
    public static final ErrorState11 instance = new ErrorState11();
}
