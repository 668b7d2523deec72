/*
 * Declares paired add and remove methods for start, player-handler and page listeners, extending
 * StartLiveStateListener.
 */
package app.ui;

public interface LiveManagerCallback extends StartLiveStateListener {
    void addStartListener(StateHandler stateListener);
    void addPlayerHandler(PlayerHandler listener);

    void removePlayerHandler(PlayerHandler listener);

    void addPlayerListener(PageHandler listener);

    void removeStartListener(StateHandler listener);
    void removePlayerListener(PageHandler listener);
}
