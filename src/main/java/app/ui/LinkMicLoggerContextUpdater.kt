/*
 * Callable that copies the session's current link-mic identity into LinkMicALogger's shared fields
 * and then logs the update. It does nothing until sessionState has RTC user info.
 */
package app.ui

import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkMicState

class LinkMicLoggerContextUpdater(private val owner: SessionEventDispatcher) : () -> Unit {
    override fun invoke() {
        val info = owner.sessionState.getRtcUserInfo() ?: return
        // The linked state comes from the V2 link-mic config when the session uses V2, otherwise
        // from the frame-linked check on the state value.
        val isLinked = when {
            owner.sessionState.isUsingV2() -> LinkMicUtils.isLinked(owner.sessionState.getLinkMicConfig().config)
            else -> LinkMicState.isFrameLinked(owner.sessionState.getLinkMicStateValue())
        }
        val roomId = owner.room.idStr ?: ""
        val linkMicId = info.linkMicId
        val channelId = owner.sessionState.getChannelId()
        // Owner is checked first, so an owner counts as "anchor" even when not linked.
        val role = when {
            info.isOwner -> "anchor"
            !isLinked -> "audience"
            else -> "guest"
        }
        // Scene types other than 0, 2 and 4 produce an empty scene string.
        val scene = when (owner.sceneType) {
            0 -> "union"
            2 -> "multi_host"
            4 -> "multi_guest"
            else -> ""
        }
        Logger26.d(
            "LinkMicALoggerImpl",
            "channelId:$channelId, linkMicId:$linkMicId, roomId:$roomId, role:$role, scene:$scene, rustSdkVersion = 44.7.0-rc.3"
        )
        LinkMicALogger.channelId = channelId
        LinkMicALogger.linkMicId = linkMicId
        LinkMicALogger.roomId = roomId
        LinkMicALogger.role = role
        LinkMicALogger.scene = scene
        LinkMicALogger.rustSdkVersion = "44.7.0-rc.3"
        // isAnchorRole is kept in step with role so that LinkMicALogger.log can choose ANCHOR
        // without a request context.
        LinkMicALogger.isAnchorRole = role == "anchor"
        val sceneRecognition = owner.tag
        val updateContext = "updateLinkMicALoggerContext scene=${owner.sceneType}"
        // This call goes through LinkMicALogger.log, so its filtering already sees the values
        // assigned just above.
        LinkMicALogger.d(sceneRecognition, updateContext)
    }
}
