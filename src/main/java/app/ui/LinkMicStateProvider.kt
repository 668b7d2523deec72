/*
 * Answers layout and media-state queries for a co-host mix-stream layout on behalf of a
 * CoHostPresenter, and most queries return fixed defaults. The live answers read the multi-host
 * service's current link room. A user is found by matching linkMicId against the interactId, and
 * linkUserType 1 marks a host. The corner radius also reads the presenter's view for the
 * take-stage perform sequence. Audio and video answers branch on the LinkMicCohostMixStreamAVState
 * setting.
 */
package app.ui

import android.graphics.RectF
import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.livesdk.comp.api.linkcore.model.Layout
import com.bytedance.android.livesdk.comp.api.linkcore.model.OnLineMicInfo
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicCohostMixStreamAVState
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCoHostTakeStageCornerRadiusPercent
import java.util.HashMap
import org.json.JSONObject
import alrelin.linkmic.common.LinkUserState
import alrelin.linkmic.common.PosIdentity

/**
 * owner is read only by getCornerRadius, to reach its mView.
 */
class LinkMicStateProvider(val owner: CoHostPresenter) : LinkMicStateProvider2 {

    override fun buildLayoutState(
        colorConfig: ColorConfig,
        regions: List<MixRegion>,
        width: Int,
        height: Int,
        seatIndexes: Map<String, Int>,
        layout: Layout,
        layoutId: String,
        slotIds: Map<String, String>,
        hostId: String,
        infoProvider: LinkMicStateProvider2,
        extraInfo: Map<String, Map<String, Any>>,
        mutedIds: List<String>,
        zoom: Float,
        durationMs: Long,
        cornerRadius: Int,
        subtitles: HashMap<String, Map<String, JSONObject>>,
        micInfos: Map<String, OnLineMicInfo>,
        posIdentities: List<PosIdentity>?
    ): JSONObject? {
        // Ignores every argument and returns null for any layout.
        return null
    }

    override fun getAvatar(interactId: String): ImageModel? {
        return null
    }

    override fun getCornerRadius(layout: Layout, interactId: String): Double {
        val layoutId = layout.layoutId
        // A non-zero radius is possible only for the self-anchor or the other-anchor zoomed
        // layout. Every other layout id falls through to 0.0.
        if (TakeStageLayoutUtil.isLayoutIdMatch(layoutId, TakeStageLayoutUtil.getSelfAnchorZoomedLayoutId()) || TakeStageLayoutUtil.isLayoutIdMatch(layoutId, TakeStageLayoutUtil.getOtherAnchorZoomedLayoutId())) {
            // When a take-stage performer is present, tiles get square corners regardless of the
            // perform sequence.
            if (TakeStageLayoutUtil.hasTakeStagePerformer()) {
                return 0.0
            }
            val mView = owner.mView
            val performSequence = mView?.getTakeStageModel()?.takeStageInfo?.performSequence
            // Falls back to 0L when the view, take-stage model, info or sequence is null, or when
            // ListUtils17.getOrNull yields null.
            val performUid: Long = performSequence?.let { ListUtils17.getOrNull(0, it) } ?: 0L
            val rivalUser = LiveInteractServices.getMultiHostService().getRivalUser(performUid)
            // With no rival user the id is empty, so the comparison fails unless interactId is
            // empty as well.
            val linkInteractId = rivalUser?.linkMicId ?: ""
            val isLinkmicIdSame = interactId == linkInteractId
            Logger26.logInfo(
                "competition_cohost_widget",
                StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder().append("isLinkmicIdSame=").append(isLinkmicIdSame)
                        .append(", interactId=").append(interactId).append(", performUid=").append(performUid)
                )
            )
            // The setting's radius applies only while someone performs and the queried tile is not
            // the rival's. For example, performUid 42 with a different interactId returns the
            // setting, while the rival's own tile or performUid 0 gets 0.0.
            if (performUid > 0L && !isLinkmicIdSame) {
                return LiveCoHostTakeStageCornerRadiusPercent.getValue().toDouble()
            }
        }
        return 0.0
    }

    override fun getCoverImage(interactId: String, isHost: Boolean): ImageModel? {
        // isHost is ignored. The result is null when no guest user matches interactId.
        val guestUser = LiveInteractServices.getMultiHostService().getGuestUser(interactId)
        if (guestUser != null) {
            return guestUser.avatar
        }
        return null
    }

    override fun getDisplayRect(rect: RectF, canvasWidth: Long, canvasHeight: Long): RectF? {
        return null
    }

    override fun getCropRect(rect: RectF, canvasWidth: Long, canvasHeight: Long): RectF? {
        return null
    }

    override fun getDuration(interactId: String): Long {
        return 0L
    }

    override fun getRenderMode(): RenderMode2 {
        return RenderMode2.RENDER_HIDDEN
    }

    override fun getSafeRect(rect: RectF): RectF? {
        return null
    }

    override fun getSeatIndex(interactId: String): Int {
        return 0
    }

    override fun getSlotId(interactId: String): Int {
        return 0
    }

    override fun getStatus(interactId: String): Int {
        return 1
    }

    override fun getUserState(interactId: String): LinkUserState {
        return LinkUserState()
    }

    override fun getVolume(interactId: String): Double {
        return 0.0
    }

    override fun isAudioOn(interactId: String): Boolean {
        if (LinkMicCohostMixStreamAVState.enable()) {
            val linkUsers = LiveInteractServices.getMultiHostService().getLinkRoom()?.getLinkUsers()
            if (linkUsers != null) {
                val user = linkUsers.firstOrNull { it.linkMicId == interactId }
                if (user != null && user.audioOn()) {
                    return false
                }
            }
            return true
        }
        // With the setting off, audio counts as on exactly when the link room reports the user as
        // linked. No link room gives false.
        val linkRoom = LiveInteractServices.getMultiHostService().getLinkRoom()
        if (linkRoom != null) {
            return linkRoom.isUserLinked(interactId)
        }
        return false
    }

    override fun isBlocked(interactId: String): Boolean {
        return false
    }

    override fun isEnabled(): Boolean {
        return true
    }

    /**
     * Only anchorId is checked. content, position and rect play no part.
     */
    override fun isHostInLayout(content: String, position: String, anchorId: String, rect: RectF): Boolean {
        return isHostUser(anchorId)
    }

    /**
     * content is treated as the interactId. layout and rect are ignored.
     */
    override fun isHostLayoutUser(layout: Layout, content: String, rect: RectF): Boolean {
        return isHostUser(content)
    }

    override fun isHostUser(interactId: String): Boolean {
        val linkUsers = LiveInteractServices.getMultiHostService().getLinkRoom()?.getLinkUsers()
        if (linkUsers != null) {
            // A missing link room, a missing user, a null linkUserType or any value other than 1
            // all give false.
            val user = linkUsers.firstOrNull { it.linkMicId == interactId }
            if (user != null) {
                val linkUserType = user.linkUserType
                if (linkUserType != null && linkUserType == 1) {
                    return true
                }
            }
            return false
        }
        return false
    }

    override fun isInvited(): Boolean {
        return false
    }

    override fun isMirrored(): Boolean {
        return false
    }

    override fun isMuted(interactId: String): Boolean {
        return false
    }

    override fun isScreenSharing(): Boolean {
        return false
    }

    override fun isSpeaking(): Boolean {
        return false
    }

    override fun isVideoOn(interactId: String): Boolean {
        val linkUserType = LiveInteractServices.getMultiHostService().getLinkRoom()?.getLinkUsers()
            ?.firstOrNull { it.linkMicId == interactId }?.linkUserType
        // A user who is not a host, or cannot be found, always reports video off.
        if (linkUserType != null && linkUserType == 1) {
            if (LinkMicCohostMixStreamAVState.enable()) {
                // With the setting on, a host reports false only when found with videoSwitchOn
                // off. In every other case the method falls through to true.
                val linkUsers = LiveInteractServices.getMultiHostService().getLinkRoom()?.getLinkUsers()
                if (linkUsers != null) {
                    val user = linkUsers.firstOrNull { it.linkMicId == interactId }
                    if (user != null && !user.videoSwitchOn) {
                        return false
                    }
                }
            } else {
                // With the setting off, a host's video state is whether the link room reports the
                // user as inviting. Without a link room the result is true.
                val linkRoom = LiveInteractServices.getMultiHostService().getLinkRoom()
                if (linkRoom != null) {
                    return linkRoom.isUserInviting(interactId)
                }
            }
            return true
        }
        return false
    }

    override fun getInteractStatus(): Int {
        // Reports 1 while IInteractService says an interaction is in progress, otherwise 0.
        if (ServiceLocator26.getService(IInteractService::class.java).isInteracting()) {
            return 1
        }
        return 0
    }

    override fun getPosIdentities(): List<PosIdentity>? {
        return null
    }

    override fun setRenderListener(renderListener: RenderListener) {
    }
}
