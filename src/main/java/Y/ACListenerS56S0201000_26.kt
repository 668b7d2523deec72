/*
 * Handles clicks for two list screens, selected by kind: kind 0 forwards the clicked item and its
 * position to the holder's item callback, and kind 1 builds and sends one analytics event for a
 * click on a follow guide candidate. For kind 1 the values come from the adapter, the clicked
 * candidate, the multi-guest link controller and the global room channel, are put into a string
 * map, and are sent together. Other kinds do nothing.
 */
package Y

import android.view.View
import X.ConfigHolder105
import X.DialogHost8
import X.FollowCandidateAdapter
import X.FollowCandidateInfoWithTrigger
import X.ItemClickHost
import X.ItemData
import X.LiveEventFactory
import X.LiveInteractServices
import X.MultiGuestManager
import X.NoWhenBranchException
import X.PairUtils2
import X.RoomSetting
import X.getRoomId
import X.shouldFilterByRoom
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal

/**
 * For kind 0, target is the item and holder the click host; for kind 1, target is the adapter and
 * holder the clicked candidate.
 */
class ACListenerS56S0201000_26(
    @JvmField var target: Any?,
    @JvmField var holder: Any?,
    @JvmField var position: Int,
    @JvmField val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            // A null target skips the callback.
            0 -> target?.let { item ->
                (holder as ItemClickHost).onItemClick
                    .invoke(item as ItemData, position)
            }

            1 -> {
                val adapter = target as FollowCandidateAdapter
                val type = adapter.userType
                // Any other source throws, so this adapter must come from one of the two follow
                // guide sources.
                val pageName = when (adapter.fromSource) {
                    DialogHost8.FOLLOW_GUIDE_NORMAL -> "0"
                    DialogHost8.FOLLOW_GUIDE_ACTION -> "1"
                    else -> throw NoWhenBranchException()
                }
                val reason = adapter.reason.value.toString()
                val showCount = adapter.candidates.size.toString()
                val followUser = holder as FollowCandidateInfoWithTrigger
                val followUserId = followUser.user.getId().toString()
                // The rank is one-based: position 0 is reported as "1".
                val rank = (position + 1).toString()
                val userType = if (followUser.isHost) "host" else "guest"
                val triggerRule = followUser.clientAITriggerRule
                val requestId = followUser.clientAIRequestId
                val params = mutableMapOf<String, String>()
                params["user_type"] = type
                params["page_name"] = pageName
                params["reason"] = reason
                params["show_cnt"] = showCount
                ConfigHolder105.getProvider()
                val layoutType = MultiGuestManager.getCurrentLayoutType()
                // One layout type is turned into a settings pair, whose first and second parts
                // fill the two setting fields.
                params["layout_setting"] = PairUtils2.toSettingsPair(layoutType).first
                params["window_setting"] = PairUtils2.toSettingsPair(layoutType).second
                // Counts the linked users, limited to the current room when filtering applies.
                val guestCount = (if (shouldFilterByRoom()) {
                    LiveInteractServices.getMultiGuestV3Service().getLinkController()?.getLinkUsers()?.filter { it.getRoomId() == getRoomId() }
                } else {
                    LiveInteractServices.getMultiGuestV3Service().getLinkController()?.getLinkUsers()
                }?.size ?: 0)
                // One user is excluded from the count, so 3 linked users give "2"; zero users or
                // no link controller give an empty string.
                params["guest_cnt"] = if (guestCount >= 1) (guestCount - 1).toString() else ""
                // Missing controller, RTC info or id all give an empty string, and so does a
                // missing session id on the next line.
                params["link_id"] = LiveInteractServices.getMultiGuestV3Service().getLinkController()?.getRtcUserInfo()?.getLinkMicId() ?: ""
                params["channel_id"] = LiveInteractServices.getMultiGuestV3Service().getLinkController()?.getLinkSessionId() ?: ""
                params["to_user_id"] = followUserId
                params["rank"] = rank
                params["to_user_type"] = userType
                params["trigger_type"] = triggerRule
                params["multi_request_id"] = requestId
                // With no Room in the global data channel the id is null and is sent as the text
                // "null".
                params["room_id"] = (DataChannelGlobal.INSTANCE.get(RoomSetting::class.java) as Room?)?.getId().toString()
                params["user_id"] = UserService.getInstance().user().getCurrentUserId().toString()
                LiveEventFactory.createEvent("livesdk_guest_follow_guide_user_click").apply {
                    putAllParams(params)
                    send()
                }
            }
        }
    }
}
