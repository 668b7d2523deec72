/*
 * Declares the player-host operations: building or reading a player tag, reacting to room-list
 * updates, and pause, stop, mute and release.
 */
package app.ui;

import java.util.List;

public interface LivePlayerHost {
    String buildPlayerTag(boolean option);

    String getPlayerTag();

    void onRoomsUpdated(Long roomId, List rooms);

    void pause();

    void release();

    void setMuted(boolean muted);

    void stop();
}
