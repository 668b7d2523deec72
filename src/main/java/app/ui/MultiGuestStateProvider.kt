/*
 * Supplies link-mic state for layout and SEI building on behalf of a multi-guest panel, reading
 * live values through host. Avatars come from the host's session, and online state comes from the
 * local link-mic id or the view's ability container. Frame rate, volume and stream presence come
 * from a LinkSession fetched from host's data channel, falling back to 0 or false when the channel
 * or session is missing. Many other queries return fixed answers. buildLayoutJson copies scene and
 * version from the current interact info onto dimension, then hands off to LinkMicSeiBuilder.
 */
package app.ui

import android.graphics.RectF
import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.live.liveinteract.platform.statemanager.iablility.ILinkStateAbility
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo
import com.bytedance.android.livesdk.comp.api.linkcore.model.Layout
import com.bytedance.android.livesdk.comp.api.linkcore.model.OnLineMicInfo
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LiveSeiTalkSetting
import org.json.JSONObject
import alrelin.linkmic.common.LinkUserState
import alrelin.linkmic.common.PosIdentity

class MultiGuestStateProvider(
    val host: PanelController2
) : LinkMicStateProvider2 {
    override fun clipRect(rect: RectF): RectF = rect

    /**
     * Returns null when there is no session or no player user for fromUserId; large prefers
     * avatarThumb and falls back to avatarMedium, otherwise the order is reversed.
     */
    override fun getAvatarUrl(fromUserId: String?, large: Boolean): ImageModel? {
        val session = host.userManagerHolder?.session ?: return null
        val user = (session.getPlayerInfo(fromUserId) as LinkPlayerInfo?)?.mUser ?: return null
        return if (large) user.avatarThumb ?: user.avatarMedium else user.avatarMedium ?: user.avatarThumb
    }

    /**
     * For any other user the state comes from ILinkStateAbility on the view's ability container,
     * and a missing view, container, ability or entry gives 0.
     */
    override fun getOnlineState(userId: String?): Int {
        // The local guest is reported as 2 or 1 depending on the room
        return if (userId == MultiGuestServiceUtils.getLinkMicId(ServiceLocator7.getInstance())) {
            if (ViewUtils.isTrue(host.room)) 2 else 1
        } else {
            host.mView?.getAbilityContainer()
                ?.let { container ->
                    AbilityLocator.findAbility(
                        container,
                        ILinkStateAbility::class.java,
                        null
                    )?.q8(userId)?.onlineUserState
                }
                ?: 0
        }
    }

    /**
     * These overrides return fixed values whatever their arguments, so callers get the same answer
     * for every user.
     */
    override fun getMicIndex(): Int = 0
    override fun isSpeaking(userId: String): Boolean = false
    override fun isPaused(): Boolean = false
    override fun setListener(listener: WaterMarkFixTask) {}
    override fun isAllowed(userId: String?): Boolean = true
    override fun isConnected(): Boolean = true
    override fun getDuration(userId: String?): Long = 0L
    override fun getLayoutScale(layout: Layout?, userId: String): Double = 0.0
    override fun getRenderMode(): RenderMode2? = RenderMode2.RENDER_HIDDEN
    override fun getPosIdentities(): List<PosIdentity>? = null
    override fun getLinkUserState(userId: String?): LinkUserState = LinkUserState()
    override fun isRecording(): Boolean = false
    override fun isInLayout(
        layout: Layout?,
        userId: String?,
        rect: RectF?
    ): Boolean = false

    override fun getScore(userId: String): Double = 0.0
    /**
     * Each of these three lookups fetches LinkSession from the data channel again on every call,
     * so they follow the session currently held in the channel.
     */
    override fun getFrameRate(userId: String): Int =
        host.dataChannel?.let { ServiceLocator26.getFromChannel(it, LinkSession::class.java) }
            ?.getFrameRate(userId) ?: 0

    override fun getVolume(userId: String): Int =
        host.dataChannel?.let { ServiceLocator26.getFromChannel(it, LinkSession::class.java) }
            ?.getVolume(userId) ?: 0

    override fun hasStream(userId: String): Boolean =
        host.dataChannel?.let { ServiceLocator26.getFromChannel(it, LinkSession::class.java) }
            ?.hasStream(userId) ?: false

    override fun getAvatar(userId: String): ImageModel? = null
    override fun isLocked(): Boolean = false
    override fun isCameraOn(): Boolean = LinkmicSettingsStore.isCameraOn()
    override fun isEnabled(username: String): Boolean = true
    /**
     * Uses >=, so volume 30 with threshold 30 counts as above; with no session the volume is 0, so
     * this is true only for a threshold of 0 or less.
     */
    override fun isVolumeAboveThreshold(userId: String) =
        getVolume(userId) >= LiveSeiTalkSetting.INSTANCE.volumeThreshold()

    /**
     * mapRect and mapRectToView both call scaleRect the same way, so they give identical results
     * for the same inputs.
     */
    override fun mapRect(
        rect: RectF?,
        nodeRatio: Long,
        baseRatio: Long
    ): RectF? =
        ServiceLocator26.scaleRect(rect, nodeRatio, baseRatio)

    override fun mapRectToView(
        rect: RectF?,
        nodeRatio: Long,
        baseRatio: Long
    ): RectF? =
        ServiceLocator26.scaleRect(rect, nodeRatio, baseRatio)

    override fun canRender(
        layoutId: String?,
        nodeId: String?,
        runtimeNodeId: String?,
        rect: RectF?
    ): Boolean = true

    override fun buildLayoutJson(
        layout: ColorConfig2?,
        imageFixPosition: MutableList<FixedPosition>?,
        microphoneId: Int,
        allowGuidLines: Int,
        safeRect: MutableMap<String, Int>?,
        dimension: Layout?,
        layoutScene: String?,
        coHostUserMap: MutableMap<String, String>?,
        enableCoHostMix: String,
        stateProvider: LinkMicStateProvider2,
        userExtraMap: MutableMap<String, MutableMap<String, Any>>?,
        userIdList: MutableList<String>?,
        sharedBgScale: Float,
        sharedBgLayerId: Long,
        seiType: Int,
        effectIdMap: HashMap<String, MutableMap<String, JSONObject>>?,
        audioSoundLevelByUserId: MutableMap<String, OnLineMicInfo>?,
        posIdentityList: MutableList<PosIdentity>?
    ): JSONObject {
        // When no interact info exists, dimension keeps its existing scene and version.
        val interactInfo = ServiceLocator7.getInstance()
            .getInteractInfo()
        interactInfo?.let {
            // Needs a non-null dimension whenever interact info is present, otherwise the !!
            // throws NullPointerException.
            dimension!!.scene = it.scene()
            dimension.version = it.sessionVersion
        }
        // Forwards the stateProvider argument rather than this object, so the builder queries
        // whichever provider the caller passed.
        return LinkMicSeiBuilder.build(
            layout,
            imageFixPosition,
            safeRect,
            dimension,
            layoutScene,
            enableCoHostMix,
            stateProvider,
            userExtraMap,
            seiType
        )
    }
}
