/*
 * Decides whether the apply guide may be triggered, with handle returning a Boolean. The checks
 * run in order: the guide must have been pending in the shared LinkInRoomDataHolder for over five
 * seconds, the current room must exist with interaction enabled, a multi-guest link room must
 * exist, and isJoinGuestStreamByMicSeat must find a qualifying position. The JSON arguments are
 * not read, and failing any step yields false.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.api.IInteractService;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;

import alrelin.linkmic.common.PosIdentity;

public final class ApplyGuideCanTriggerMethod extends BaseTriggerModule {
    /**
     * Scans mic-seat spots when the mic seat setting is on, and otherwise the link room's layout
     * windows; returns true at the first match and false once the list is exhausted, including
     * when it is empty.
     */
    private final boolean isJoinGuestStreamByMicSeat(LinkRoomController linkRoomController) {
        if (MicSeatSettings.isEnabled()) {
            List spots = LinkMicManager.getInstance().getRegistry().getSpots();
            Iterator it = spots.iterator();
            while (true) {
                if (!it.hasNext()) {
                    return false;
                }
                Object next = it.next();
                MultiGuestSpotView multiGuestSpotView = (MultiGuestSpotView) next;
                PosIdentity posIdentity = multiGuestSpotView.getPosIdentity();
                // A spot qualifies when its position identity is present and of type 0; spots with
                // a null identity are skipped.
                if (posIdentity != null && posIdentity.type == 0) {
                    return next != null;
                }
            }
        } else {
            List windows = linkRoomController.getLinkRoomState().getLayoutManager().getAllLayoutWindows();
            Iterator it2 = windows.iterator();
            while (true) {
                if (it2.hasNext()) {
                    Object next2 = it2.next();
                    CohostVideoView cohostVideoView = (CohostVideoView) next2;
                    // Windows that are not speaking are skipped without checking their user id.
                    if (cohostVideoView.isSpeaking()) {
                        String userId = cohostVideoView.getUserId();
                        // A speaking window without a user counts as a free position
                        if (userId == null || userId.length() == 0) {
                            Object obj = next2;
                            return obj != null;
                        }
                    } else {
                        continue;
                    }
                } else {
                    return false;
                }
            }
        }
    }

    @Override
    public final Object handle(JSONArray jSONArray) {
        LinkInRoomDataHolder holder = LinkInRoomDataHolder.getInstance();
        // Only trigger once the guide has been pending for more than five seconds
        if (!holder.applyGuidePending || System.currentTimeMillis() - holder.applyGuideStartTime <= 5000L) {
            return false;
        }
        // The room comes from the global data channel; with no room the guide cannot trigger.
        Room room = (Room) DataChannelGlobal.INSTANCE.get(RoomChannel.class);
        if (room == null || !LiveUtilsKt.isTrue(ServiceManager.getService(IInteractService.class).isInteractEnabled(room))) {
            return false;
        }
        LinkRoomController linkRoom = LiveInteractServices.getMultiGuestV3Service().getLinkRoom();
        if (linkRoom == null) {
            return false;
        }
        if (isJoinGuestStreamByMicSeat(linkRoom)) {
            return true;
        }
        return false;
    }

    @Override
    public final String getName() {
        return "apply_guide_can_trigger";
    }
}
