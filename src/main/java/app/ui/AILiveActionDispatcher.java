/*
 * Declares a single entry point that dispatches one live action.
 */
package app.ui;

public interface AILiveActionDispatcher extends ComponentMarker {
    void dispatch(AILiveAction action);
}
