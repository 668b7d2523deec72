/*
 * Shared singleton for the idle state, adding nothing to TerminalStateBase.
 */
package app.ui;

public final class IdleState17 extends TerminalStateBase {
    public static final IdleState17 instance = new IdleState17();
}
