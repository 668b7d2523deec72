/*
 * Shared singleton for the completed state, adding nothing to TerminalStateBase.
 */
package app.ui;

public final class CompletedState2 extends TerminalStateBase {
    public static final CompletedState2 instance = new CompletedState2();
}
