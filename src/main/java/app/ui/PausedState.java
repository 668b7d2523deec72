/*
 * Shared singleton for the paused state, adding nothing to TerminalStateBase.
 */
package app.ui;

public final class PausedState extends TerminalStateBase {
    public static final PausedState instance = new PausedState();
}
