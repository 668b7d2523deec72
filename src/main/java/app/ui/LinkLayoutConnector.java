/*
 * Chooses where the element's side 3 attaches, based on link state. If the RTC layout is
 * non-empty, the cross-room state is active, or its linkCount is positive, side 3 connects to side
 * 3 of view npc. Otherwise it connects to side 4 of view h2m. Either way the change is applied at
 * once. RtcLayoutObserver and CrossRoomStateObserver both call this, each passing only its own
 * event.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.api.LinkCrossRoomStateChangeEvent;
import com.bytedance.android.live.liveinteract.api.MultiLiveRTCLayoutChannel;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.sdk.widgets.ConstraintProperty;
import com.ss.android.ugc.tiktok.lite.R;

public final class LinkLayoutConnector {
    public static final void applyLinkLayout(DataChannel dataChannel, ConstraintProperty property,
            RtcLayoutEvent rtcEvent, CrossRoomLinkEvent crossRoomEvent) {
        // Fall back to the channel's current values when no event is given
        Object obj;
        if (rtcEvent != null) {
            obj = rtcEvent;
        } else {
            obj = dataChannel.cd0(MultiLiveRTCLayoutChannel.class);
        }
        Object crossRoomObj;
        if (crossRoomEvent != null) {
            crossRoomObj = crossRoomEvent;
        } else {
            crossRoomObj = dataChannel.cd0(LinkCrossRoomStateChangeEvent.class);
        }

        RtcLayoutEvent rtcLayout = (RtcLayoutEvent) obj;
        // A null layout, from neither the event nor the channel, counts as empty.
        boolean notEmpty = rtcLayout != null ? !rtcLayout.isEmpty() : false;
        CrossRoomLinkEvent crossRoom = (CrossRoomLinkEvent) crossRoomObj;
        boolean isActive = false;
        boolean hasLinks = false;
        if (crossRoom != null) {
            isActive = crossRoom.active;
            if (crossRoom.linkCount > 0) {
                hasLinks = true;
            }
        }

        // Example: an empty RTC layout, an inactive cross-room state and a linkCount of 2 still
        // take the npc branch.
        if (notEmpty || isActive || hasLinks) {
            property.connect(3, R.id.npc, 3, 0);
            property.apply();
        } else {
            property.connect(3, R.id.h2m, 4, 0);
            property.apply();
        }
    }
}
