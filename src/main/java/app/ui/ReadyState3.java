/*
 * Shared singleton for the ready state, adding nothing to TerminalStateBase.
 */
package app.ui;

public final class ReadyState3 extends TerminalStateBase {
    public static final ReadyState3 instance = new ReadyState3();
}
