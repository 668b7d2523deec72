/*
 * Declares a smaller set of session-level accessors: session key, room label, channel and owner
 * ids, start time, a time map, status text and reset, with no behaviour defined here.
 */
package app.ui;

import java.util.Map;

public interface InteractSession {

    boolean isActive();

    void setSessionKey(String key);

    RoomState getRoomState();

    void setRoomLabel(String label);

    String getRoomLabel();

    void setGuestId(long guestId);

    void setTimestamp(long ts);

    String getSessionKey();

    void setCohostName(String name);

    void reset();

    String getStatusText();

    long getStartTime();

    Map<Long, Long> getTimeMap();

    void setEnabled(boolean enabled);

    void setChannelId(long id);

    long getOwnerId();

    long getChannelId();
}
