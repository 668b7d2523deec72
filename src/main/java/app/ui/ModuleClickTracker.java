/*
 * Sends the profile card module click analytics event and attaches click listeners that trigger
 * it. bindClickListener wraps the caller's listener in either a debounced or a plain tracked
 * listener, and the debounced one calls trackClick before delegating. trackClick fills the event
 * from the session's event, relation, room, user and anchor data plus caller extras. It then maps
 * the section type to a module name and sends the event in one pass, with no state kept between
 * calls.
 */
package app.ui;

import android.view.View;

import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.Map;

public final class ModuleClickTracker {
    public static final ModuleClickTracker instance = new ModuleClickTracker();

    public static void trackClick(ProfileSession profileSession, SectionType sectionType, String str, Map map) {
        String str2;
        EventLogBuilder broker = LiveEventFactory.createEvent("livesdk_live_profile_card_module_click");
        // Data channel logs are attached only when the session is a CardContext; any other session
        // type passes null.
        DataChannel dataChannel = null;
        if (profileSession instanceof CardContext) {
            CardContext cardContext = (CardContext) profileSession;
            if (cardContext != null) {
                dataChannel = cardContext.dataChannel;
            }
        }
        broker.setDataChannelLogs(dataChannel);
        broker.putAllParams(map);
        // The session must be non-null, with room, room owner and follow info present, because
        // these chains dereference without checks.
        broker.putValue(profileSession.event.clickModule, "click_module");
        broker.putValue(profileSession.relation.getRelationKey(), "card_click_view");
        broker.putValue(profileSession.room.getId(), "actual_room_id");
        broker.putValue(profileSession.room.getOwnerUserId(), "actual_anchor_id");
        broker.putValue(profileSession.user.getId(), "user_id");
        broker.putValue(profileSession.anchorId, "to_user_id");
        broker.putValue(profileSession.room.getOwner().getFollowInfo().getFollowStatus(), "follow_status");
        // Each SectionType maps to a fixed module_name, so HONOR sends privilege_tool and OVERLAY
        // sends overlay_tool. A value outside this list throws NoWhenBranchException before
        // anything is sent.
        switch (sectionType) {
            case HEADER:
                str2 = "general_tool";
                break;
            case HONOR:
                str2 = "privilege_tool";
                break;
            case BUSINESS:
                str2 = "vertical_party";
                break;
            case OPERATION:
                str2 = "operate_tool";
                break;
            case EXPAND:
                str2 = "temp_tool";
                break;
            case OVERLAY:
                str2 = "overlay_tool";
                break;
            case FRAME_EXPLANATION:
                str2 = "explanation_tool";
                break;
            case ENIGMA:
                str2 = "enigma";
                break;
            default:
                throw new NoWhenBranchException();
        }
        broker.putValue(str2, "module_name");
        broker.putValue(str, "function_name");
        broker.send();
    }

    public static void bindClickListener(View view, View.OnClickListener onClickListener, boolean z, ProfileSession profileSession, SectionType sectionType, String str, Map map) {
        // A true flag picks the debounced wrapper, which filters rapid repeat clicks; a false flag
        // uses TrackedClickListener with the same tracking arguments.
        if (z) {
            ClickUtils.setClickListener(new DebouncedTrackedClickListener(profileSession, sectionType, str, map, onClickListener), view);
            return;
        }
        ClickUtils.setClickListener(new TrackedClickListener(profileSession, sectionType, str, map, onClickListener), view);
    }
}
