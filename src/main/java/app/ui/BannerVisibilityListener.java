/*
 * Boolean callback that decides whether the broadcast room controller shows a banner widget. The
 * passed value is ignored; the decision rests only on whether the banner service reports a banner
 * for the current room's id.
 */
package app.ui;

import com.bytedance.android.live.banner.IBannerService;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

public final class BannerVisibilityListener implements BooleanCallback12 {
    public final IBannerService bannerService;
    public final BroadcastRoomController roomController;

    public BannerVisibilityListener(IBannerService service, BroadcastRoomController controller) {
        this.bannerService = service;
        this.roomController = controller;
    }

    @Override
    public final void onResult(boolean value) {
        IBannerService service = this.bannerService;
        Room room = this.roomController.room;
        if (room == null) {
            room = null;
        }
        // No room means no banner, so the widget is removed.
        boolean hasBanner = room != null && service.hasBanner(room.getId());
        
        if (hasBanner) {
            this.roomController.showBanner(this.bannerService);
        } else {
            // Unloading and then clearing the field keeps the controller from holding a widget
            // that is no longer loaded.
            this.roomController.widgetManager.unload(this.roomController.bannerWidget);
            this.roomController.bannerWidget = null;
        }
    }
}
