/*
 * Declares the player manager, mute, refresh and session-id access for a feed host.
 */
package app.ui;

public interface FeedPlayerHost2 {
    PlayerManager getPlayerManager();
    boolean isAudioMuted();

    void setRefreshing(boolean refreshing);

    String getPlayerSessionId();

}
