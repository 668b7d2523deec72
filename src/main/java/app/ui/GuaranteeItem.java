/*
 * Pairs a room with the name of the source that produced it.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.Room;

public abstract class GuaranteeItem {
    public final Room room;
    public final String source;

    public abstract void release();

    /**
     * Marks the room as shown for all sources and releases it from its source only when z is true.
     * It then tags the room with the source name and returns it.
     */
    public final Room consume(boolean z) {
        long id = this.room.getId();
        AbstractGuaranteeSource.shownRoomIds.add(id);
        if (z) {
            release();
        }
        Room room2 = this.room;
        room2.sourceFrom = this.source;
        return room2;
    }

    public GuaranteeItem(Room room2, String str) {
        this.room = room2;
        this.source = str;
    }
}
