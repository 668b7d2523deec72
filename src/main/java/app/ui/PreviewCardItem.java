/*
 * Item for an unread live preview card; releasing it asks the host watch service to delete that
 * card by room id.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.host.IHostWatch;

public final class PreviewCardItem extends GuaranteeItem {
    /**
     * The same room as the inherited field, used by release to find the card id.
     */
    public final Room previewRoom;

    @Override // app.ui.GuaranteeItem
    public final void release() {
        ServiceManager.getService(IHostWatch.class).deleteUnreadLiveCard(this.previewRoom.getId());
    }

    public PreviewCardItem(Room room) {
        super(room, "fyp_preview_card");
        this.previewRoom = room;
    }
}
