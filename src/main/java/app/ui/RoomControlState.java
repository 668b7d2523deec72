/*
 * Mutable holder for a room control message and its text, with a layout type fixed at construction
 * plus an optional priority and silent flag.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.ControlMessage;

public final class RoomControlState {
    public boolean enabled;
    public ControlMessage controlMessage;
    public String controlText;
    public final int layoutType;
    public int priority;
    public boolean isSilent;

    public RoomControlState() {
        // The no-argument form always uses layout type 26.
        this.layoutType = 26;
    }

    public RoomControlState(boolean isSilent) {
        // The boolean form fixes layout type 20 and records the silent flag.
        this.layoutType = 20;
        this.isSilent = isSilent;
    }

    public RoomControlState(int layoutType) {
        this.layoutType = layoutType;
    }

    /**
     * Priority is left at 0 by every constructor except this one.
     */
    public RoomControlState(int layoutType, int priority) {
        this.layoutType = layoutType;
        this.priority = priority;
    }
}
