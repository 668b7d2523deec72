/*
 * Builds and sends the livesdk_guest_layout_adaptation event. Common parameters are filled into an
 * insertion-ordered map, then the adaptation type, connected guest count and viewer role are
 * added, and the whole map is attached to the event before it is reported.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiGuestDataHolder;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class GuestLayoutAdaptationReporter {

    public static void reportLayoutAdaptation() {
        HashMap hashMap = new LinkedHashMap<>();
        CommonParamsFiller.fill(null, hashMap);
        MultiGuestDataHolder dataHolder = PreviewSourceHolder.dataHolder;

        // With no data holder, the count is reported as 0.
        int guestCount = dataHolder != null ? dataHolder.linkedGuestNum : 0;

        LinkRoomController linkRoom = LiveInteractServices.getMultiGuestV3Service().getLinkRoom();
        // A missing link room, layout state or adaptation type at any step ends in adaptation_type
        // being an empty string.
        LinkMicLayoutController layoutContext = linkRoom != null ? linkRoom.getLinkRoomState() : null;
        AdaptationType adaptationType = layoutContext != null ? layoutContext.getAdaptationType() : null;
        hashMap.put("adaptation_type", adaptationType != null ? adaptationType.toString() : "");
        hashMap.put("guest_connected_cnt", String.valueOf(guestCount));
        // Reports guest while linked on mic as a guest, and viewer in every other case.
        String viewType = FeatureSwitch9.isInLinkMicAsGuest() ? "guest" : "viewer";

        hashMap.put("view_type", viewType);
        LiveEventBuilder event = LiveEventFactory.createEvent("livesdk_guest_layout_adaptation");
        event.putAllParams(hashMap);
        event.report();
    }
}
