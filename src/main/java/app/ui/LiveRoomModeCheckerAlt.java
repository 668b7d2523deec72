/*
 * Gives the same room-mode answers as LiveRoomModeChecker: barrage activity through the room's
 * barrage controller, and programmed-live and mic-room checks through their services. It is never
 * hidden and is enabled by default.
 */
package app.ui;

import com.bytedance.android.live.microom.IMicRoomService;
import com.bytedance.android.live.programmedlive.IProgrammedLiveService;
import com.bytedance.android.livesdk.IBarrageService;
import com.bytedance.android.livesdk.dataChannel.RoomChannel;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class LiveRoomModeCheckerAlt implements NotifyCallback {
    @Override
    public final boolean isBarrageActive(DataChannel dataChannel) {
        IBarrageService barrage = ServiceLocator26.get(IBarrageService.class);
        Room room = (Room) dataChannel.get(RoomChannel.class);
        // A channel with no room queries the controller for id 0L; only a non-null, active
        // controller yields true.
        BarrageController controller = barrage.getBarrageController(room != null ? room.getId() : 0L);
        return controller != null && controller.isActive();
    }

    @Override
    public final boolean isProgrammedLive(DataChannel dataChannel) {
        IProgrammedLiveService service = ServiceLocator26.get(IProgrammedLiveService.class);
        return service != null && service.isProgrammedLiveRoom((Room) dataChannel.get(RoomChannel.class));
    }

    @Override
    public final boolean isMicRoomOpen(DataChannel dataChannel) {
        IMicRoomService service = ServiceLocator26.get(IMicRoomService.class);
        // As with the programmed-live check, an absent mic room service gives false.
        return service != null && service.isMicRoom((Room) dataChannel.get(RoomChannel.class));
    }

    @Override
    public final boolean shouldHide() {
        return false;
    }

    @Override
    public final boolean isEnabledByDefault() {
        return true;
    }
}
