package app.ui;

/**
 * Listener for network switch state.
 */
public interface NetworkSwitchListener {
    /**
     * Receives each state that the switcher reports to a registered listener.
     */
    void onStateChanged(CellSwitchState state);
}
