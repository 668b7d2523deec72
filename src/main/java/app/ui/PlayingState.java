/*
 * Shared singleton for the playing state, adding nothing to TerminalStateBase.
 */
package app.ui;

public final class PlayingState extends TerminalStateBase {
    public static final PlayingState instance = new PlayingState();
}
