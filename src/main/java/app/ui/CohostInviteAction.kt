/*
 * Handles a cohost platform invite by posting one CoHostInviteEvent for each anchor in the invite
 * that has a user, and then opening an operation popup. Each event combines the anchor's user and
 * channel with the invitee entry keyed by that user's uid. Before an event is posted, the link
 * room's enter-from value is set from the message's source type when that mapping is non-empty.
 * handleMessage is final, while showOperationPopup is open so subclasses can change how the popup
 * is shown.
 */
package app.ui

import android.content.Context
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.InteractionSourceTypeTrackingSetting
import com.bytedance.android.livesdk.model.message.CohostPlatformMessage
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.android.live.browser.IHybridContainerService

open class CohostInviteAction : PlatformMessageHandler {
    final override fun handleMessage(context: Context?, dataChannel: DataChannel?, message: Any?) {
        // The unchecked cast throws if message is null or of another type, so callers must route
        // only CohostPlatformMessage here.
        val message = message as CohostPlatformMessage
        // Missing invite info or an empty anchor list returns before the loop, so no events are
        // posted and no popup is shown.
        val inviteInfo = message.inviteInfo ?: return
        val anchorList = inviteInfo.anchorList
        if (anchorList == null || anchorList.isEmpty()) return
        val sourceType = message.sourceType.toInt()
        val inviteeMap = message.inviteInfo?.inviteeInfos
        for (anchor in anchorList) {
            // A missing invitee entry is allowed: the nickname and icon list then fall back to an
            // empty string and an empty list.
            val inviteeInfo = inviteeMap?.get(anchor.user?.uid)
            anchor.user?.let { user ->
                val enterFrom = InteractionSourceTypeTrackingSetting.getEnterFromForSourceType(sourceType)
                // An empty or null mapping leaves any enter-from value already on the link room
                // unchanged.
                if (!enterFrom.isNullOrEmpty()) {
                    LiveInteractServices.getLiveMatchHelper().getLinkRoom().setEnterFrom(EnterFromInfo(enterFrom))
                }
                // inviteSequence carries the anchor's channelId as a string, and traceInfo marks
                // every event as coming from the operation platform.
                InteractEventBus.getInstance().post(CoHostInviteEvent(
                    InviteAnchorInfo(
                        user.uid.toString(),
                        "",
                        roomId = user.roomId.toString(),
                        nickName = inviteeInfo?.displayName ?: "",
                        exposure = RecommendHostType.isOperationExposure(60),
                        iconUrls = inviteeInfo?.displayAvatar?.toUrls() ?: emptyList(),
                        traceInfo = "operation_platform",
                        inviteSequence = anchor.channelId.toString()
                    )
                ))
            }
        }
        // The popup is requested once per message, after every anchor's event has been posted.
        showOperationPopup(context, message)
    }

    open fun showOperationPopup(context: Context?, message: CohostPlatformMessage) {
        // Returns silently when there is no context, no invite info, or a null or empty popUpUrl.
        context ?: return
        val inviteInfo = message.inviteInfo ?: return
        val popUpUrl = inviteInfo.popUpUrl
        if (popUpUrl.isNullOrEmpty()) return
        GuestEventSender.newTrace("CohostInvitePlatformAction", "operation_platform_cohost")
            .runAsync("showOpPopup") { it.withExtra(popUpUrl, "url") }
        // The callback only logs the result with the message, so the popup's outcome does not feed
        // back into invite handling.
        ServiceLocator.getService(IHybridContainerService::class.java)
            .createSparkContext(context, popUpUrl) {
                Logger.info("CohostInvitePlatformAction", "popup callback $it, message=$message")
            }
    }
}
