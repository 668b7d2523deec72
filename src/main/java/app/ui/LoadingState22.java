/*
 * Shared singleton for the loading state, adding nothing to TerminalStateBase.
 */
package app.ui;

public final class LoadingState22 extends TerminalStateBase {
    public static final LoadingState22 instance = new LoadingState22();
}
