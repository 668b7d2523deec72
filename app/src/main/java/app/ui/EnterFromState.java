/*
 * Holds a room id fixed at construction, status text that starts empty, and mutable host,
 * selection, video and guest flags.
 */
package app.ui;

public final class EnterFromState {
    public final String roomId;
    public String statusText;

    public EnterFromState(String roomId) {
        this.roomId = roomId;
        this.statusText = "";
    }

    public Boolean guestFlag;
    public boolean isHost;
    public boolean isSelected;
    public boolean isVideoOn;
    public static final int DEFAULT_STATE = 0;
}
