/*
 * Declares a handler that takes live actions and exposes a flow of the enabled state.
 */
package app.ui;

public interface AILiveActionHandler extends ComponentMarker {
    LiveDataSourceAdapter<Boolean> getEnabledFlow();

    void handleAction(AILiveAction action);
}
