/*
 * Sets up the live comment barrage for a fragment as soon as the object is constructed, reading
 * room state from the data channel. It stops early when self-like is degraded or no room is
 * present. Otherwise it asks the barrage service to initialise, then attaches a message listener
 * to the room's barrage controller if one exists. The method-recording hook is flushed on every
 * exit path when recording was on at the start.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.bytedance.android.live.microom.IMicRoomService;
import com.bytedance.android.live.programmedlive.IProgrammedLiveService;
import com.bytedance.android.livesdk.IBarrageService;
import com.bytedance.android.livesdk.dataChannel.RoomChannel;
import com.bytedance.android.livesdk.dataChannel.UserIsAnchorChannel;
import com.bytedance.android.livesdk.livesetting.performance.degrade.LiveLikeDegradeSettings;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.pumbaa.utility.method_id.MethodIDManager;

public final class BarrageInitializer {
    public final InteractionContainer container;

    public BarrageInitializer(Fragment fragment, DataChannel dataChannel, InteractionContainer container) {
        this.container = container;

        // Read once up front; each exit path below flushes only if this was true.
        boolean hookEnabled = MethodIDManager.shouldRecord(71949);
        if (LiveLikeDegradeSettings.INSTANCE.disableSelfLike(dataChannel)) {
            if (hookEnabled) {
                MethodIDManager.flush();
            }
            return;
        }

        Room room = (Room) dataChannel.get(RoomChannel.class);
        if (room == null) {
            if (hookEnabled) {
                MethodIDManager.flush();
            }
        } else {

            // UserIsAnchorChannel
            Boolean result = (Boolean) dataChannel.get(UserIsAnchorChannel.class);
            // A missing anchor value counts as not anchor.
            boolean isAnchor = false;
            if (result != null) {
                isAnchor = result.booleanValue();
            }
            boolean isDegrade = (Boolean) dataChannel.get(FlagTrueStateC.class);
            BarrageInitializerHolder callback = new BarrageInitializerHolder(this);

            // flag is true for the anchor, or for a viewer when neither mic room nor programmed
            // live is active; for example, a non-anchor in an enabled mic room gets false.
            boolean flag = false;
            if (isAnchor || (!ServiceLocator26.get(IMicRoomService.class).isMicRoomEnabled() && !ServiceLocator26.get(IProgrammedLiveService.class).isInProgrammedLive())) {
                flag = true;
            }

            IBarrageService service = ServiceLocator26.get(IBarrageService.class);
            service.initBarrage(fragment.getActivity(), fragment, room, callback, isDegrade, flag, dataChannel);
            // Lookup comes after initBarrage; a null controller just skips listener registration.
            BarrageController controller = service.getBarrageController(room.getId());
            if (controller != null) {
                controller.addListener(new BarrageMessageListener());
            }
            if (hookEnabled) {
                MethodIDManager.flush();
            }
        }
    }
}
