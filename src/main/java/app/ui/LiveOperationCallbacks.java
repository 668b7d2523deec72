/*
 * Registry of player, state and toggle handlers with a matching add and remove for each;
 * LiveStopAdapter, CaptureStartedAdapter and StartLiveAdapter implement these handler types.
 */
package app.ui;

public interface LiveOperationCallbacks {
    void addPlayerHandler(PlayerHandler playerHandler);

    void addStateHandler(StateHandler stateHandler);

    void addToggleCallback(ToggleCallback2 toggleCallback2);

    void removePlayerHandler(PlayerHandler playerHandler);

    void removeStateHandler(StateHandler stateHandler);

    void removeToggleCallback(ToggleCallback2 toggleCallback2);
}
