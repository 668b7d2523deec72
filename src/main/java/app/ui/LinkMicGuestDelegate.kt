/*
 * Answers a link-mic provider's questions for the anchor panel. Per-guest values such as seat,
 * role, online state, volume, mute flags and avatars come from the AnchorPanelState data holder,
 * its link-state ability and its session. Layout-wide answers come from LinkMicManager's link info
 * and live settings. When a source is missing, most lookups fall back to 0, false or null instead
 * of failing. buildLayoutJson passes its arguments to LinkMicSeiBuilder and adds the multi-guest
 * session id.
 */
package app.ui

import android.graphics.RectF
import android.text.TextUtils
import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.live.effect.api.KaraokeStateChannel
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.settings.MultiGuestPanelLayoutStyleSupportFloatTypeSetting
import com.bytedance.android.live.liveinteract.platform.statemanager.iablility.UserState
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo
import com.bytedance.android.livesdk.comp.api.linkcore.model.Layout
import com.bytedance.android.livesdk.comp.api.linkcore.model.OnLineMicInfo
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicMixAvatarLayoutKeyToStreamSettingsSetting
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicMixAvatarToStreamSettings
import com.bytedance.android.livesdk.livesetting.linkmic.LivesdkLinkmicFloatWindowOptimizeSetting
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LiveSeiTalkSetting
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import kotlin.jvm.internal.AwS540S0100000_13
import org.json.JSONObject
import alrelin.linkmic.common.LinkUserState
import alrelin.linkmic.common.PosIdentity

class LinkMicGuestDelegate(
    val panelState: AnchorPanelState
) : LinkMicStateProvider2 {

    var listener: LinkMicStateListener? = null

    // ── Core ────────────────────────────────────────────
    override fun isAvailable(): Boolean = true
    /**
     * Returns 2 when ILiveHostPrivateService.isTrue accepts the current account's isActive()
     * value, and 0 in every other case.
     */
    override fun getGuestStatus(): Int {
        return if (ILiveHostPrivateService.isTrue(AccountProvider.getCurrent()?.isActive())) 2 else 0
    }
    /**
     * Returns 0 when there is no data holder or it has no seat for the user.
     */
    override fun getGuestSeatNo(userId: String): Int = panelState.multiGuestDataHolder?.getSeatNo(userId) ?: 0
    /**
     * The index is the data holder's user role, with 0 as the fallback.
     */
    override fun getGuestSeatIndex(userId: String): Int = panelState.multiGuestDataHolder?.getUserRole(userId) ?: 0
    /**
     * The local user is never reported as 0: the result is 2 while the panel link is active and 1
     * otherwise. Other users get the online state of their queried UserState, or 0 when the
     * ability or the state is missing.
     */
    override fun getOnlineState(userId: String): Int {
        if (userId == AnchorPanelState.getSelfUserId()) {
            return if (ILiveHostPrivateService.isTrue(panelState.isLinkActive)) 2 else 1
        }
        return panelState.getLinkStateAbility()?.queryUserState(userId)?.onlineUserState ?: 0
    }
    /**
     * The volume is the data holder's avatar state for the user, or 0L when it is absent.
     */
    override fun getGuestVolume(userId: String) = panelState.multiGuestDataHolder?.getAvatarState(userId) ?: 0L
    /**
     * Only a strictly positive volume counts, so 0L (which is also the fallback for a missing
     * holder) gives false.
     */
    override fun hasGuestVolume(userId: String) = getGuestVolume(userId) > 0L
    /**
     * Compares the result of getGuestVolume against the talk volume threshold.
     */
    override fun isVolumeAboveThreshold(userId: String) = getGuestVolume(userId) >= LiveSeiTalkSetting.volumeThreshold()
    override fun isSpeakerAllowed(userId: String): Boolean {
        // Defaults to "not self" unless the data holder reports a value
        var allowed = userId != AnchorPanelState.getSelfUserId()
        // When the holder reports a value it replaces the default. This means the local user can
        // still be allowed and another user can be refused. With no holder, the local user gets
        // false and everyone else gets true.
        val userState = panelState.multiGuestDataHolder?.getUserState(userId)
        if (userState != null) {
            allowed = userState
        }
        return allowed
    }
    override fun isUserLinking(userId: String): Boolean {
        // In an interacting room every user counts as linking, whatever their per-user guest flag.
        // Outside one, the flag decides, and a missing flag gives false.
        if (ServiceLocator.getService(IInteractService::class.java).isInteractingRoom(panelState.room.getId().toString())) return true
        return panelState.multiGuestDataHolder?.getGuestFlag(userId) ?: false
    }

    /**
     * Each call returns a new LinkUserState. The two mute flags are copied only when a UserState
     * is found; otherwise the object stays as constructed.
     */
    override fun getLinkUserState(userId: String): LinkUserState {
        var state: UserState? = panelState.getLinkStateAbility()?.queryUserState(userId)
        var stateRet = LinkUserState()
        if (state != null) {
            stateRet.audioMuted = state.audioMuted
            stateRet.videoMuted = state.videoMuted
        }
        return stateRet
    }

    // ── Rect ────────────────────────────────────────────
    override fun getGuestRect(rect: RectF, width: Long, height: Long): RectF? = null
    /**
     * Like getGuestRect, this method and getMaskRect return null whatever the input.
     */
    override fun getCornerRect(rect: RectF, width: Long, height: Long): RectF? = null
    override fun getMaskRect(rect: RectF): RectF? = null
    /**
     * The radius is non-zero only when anchor mix stream is enabled, the link mode is 1, and the
     * user is not the local multi-guest link mic id. For example, link mode 2 gives 0.0 for
     * everyone.
     */
    override fun getCornerRadius(userId: String): Double {
        if (!LivesdkLinkmicFloatWindowOptimizeSetting.enableAnchorMixStream()) return 0.0
        if (LinkMicManager.getInstance().getLinkInfo().getLinkMode() != 1) return 0.0
        if (userId == MultiGuestUtils.getLinkMicId(LiveInteractServices.getMultiGuestV3Service())) return 0.0
        return LivesdkLinkmicFloatWindowOptimizeSetting.CORNER_RADIUS_PX
    }
    /**
     * Only scene 4 layouts with the FLOAT or ZOOM_PANEL_FLOAT_GUEST business type get a radius.
     * Under FLOAT the local link mic id gets 0.0, while under ZOOM_PANEL_FLOAT_GUEST every user,
     * the local one included, gets CORNER_RADIUS_PX.
     */
    override fun getCornerRadiusForLayout(layout: Layout, userId: String): Double {
        if (!LivesdkLinkmicFloatWindowOptimizeSetting.enableAnchorMixStream()) return 0.0
        if (layout.getScene() != 4) return 0.0
        if (layout.getBusinessType() == SettingsPayload.FLOAT.getBusinessType()
            || layout.getBusinessType() == SettingsPayload.ZOOM_PANEL_FLOAT_GUEST.getBusinessType()) {
            val linkMicId = MultiGuestUtils.getLinkMicId(LiveInteractServices.getMultiGuestV3Service())
            if (userId == linkMicId && layout.getBusinessType() != SettingsPayload.ZOOM_PANEL_FLOAT_GUEST.getBusinessType()) {
                return 0.0
            }
            return LivesdkLinkmicFloatWindowOptimizeSetting.CORNER_RADIUS_PX
        }
        return 0.0
    }

    // ── UI State ────────────────────────────────────────────
    override fun hasText(s: String?): Boolean = !TextUtils.isEmpty(s)
    /**
     * These are the same two conditions that getCornerRadius checks first.
     */
    override fun isAnchorMixStreamEnabled(): Boolean {
        return LivesdkLinkmicFloatWindowOptimizeSetting.enableAnchorMixStream() &&
                LinkMicManager.getInstance().getLinkInfo().getLinkMode() == 1
    }
    override fun isKaraokeActive(): Boolean {
        // The comparison with true makes missing channel data count as not active.
        return DataChannelHelper2.isKaraokeAllowed() && DataChannelGlobal.globalChannel.getData(KaraokeStateChannel::class.java) == true
    }
    override fun isFloatPanelLayout(): Boolean {
        MultiGuestConfigHost.getInstance()
        // When layout function 7 is present and the current panel layout type is in the non-empty
        // supported list, the answer is false before the link mode is checked. Otherwise the
        // answer is true only for link mode 2 or 4.
        if (LayoutFunctionChecker.hasLayoutFunction(7)) {
            if (MultiGuestPanelLayoutStyleSupportFloatTypeSetting.getValue().size != 0) {
                val validLayouts = MultiGuestPanelLayoutStyleSupportFloatTypeSetting.getValue()
                if (ArrayUtils.containsInt(LinkMicManager.getInstance().getLinkInfo().panelLayoutType, validLayouts)) {
                    return false
                }
            }
        }
        val layout = LinkMicManager.getInstance().getLinkInfo().getLinkMode()
        return layout == 2 || layout == 4
    }
    override fun isLinkMicEnabled(): Boolean {
        return MultiGuestPermissionSettingUtil.isMultiGuestAbEnabled()
    }

    // ── Avatar ────────────────────────────────────────────
    override fun getAvatarImage(userId: String, preferSmall: Boolean): ImageModel? {
        // The player info comes from the current session. Any missing provider, session or entry
        // leads to a null result.
        val linkPlayerInfo = panelState.getSessionProvider()?.getSession()?.getPlayerInfo(userId) as LinkPlayerInfo?
        val user = linkPlayerInfo?.mUser
        if (user != null) {
            // With preferSmall the thumbnail is tried first and the medium avatar is the fallback;
            // without it the order is reversed. The result is null only when the user is missing
            // or both images are.
            return if (preferSmall) user.getAvatarThumb() ?: user.getAvatarMedium()
            else user.getAvatarMedium() ?: user.getAvatarThumb()
        }
        return null
    }

    override fun getBlurredAvatar(userId: String): ImageModel? {
        val linkPlayerInfo = panelState.getSessionProvider()?.getSession()?.getPlayerInfo(userId) as LinkPlayerInfo?
        return linkPlayerInfo?.blurredAvatar
    }

    /**
     * The layout id check against the mix-avatar settings must pass first. The layout key check
     * against its own settings runs only when the key is non-empty, so an empty key leaves the
     * result to the layout id check.
     */
    override fun isInMixAvatarRange(layoutId: String, layoutKey: String, userId: String, rect: RectF): Boolean {
        if (!AwS540S0100000_13.`LIZ$0`(layoutId, rect, LinkMicMixAvatarToStreamSettings.getValue())) return false
        if (layoutKey.isNotEmpty()) return AwS540S0100000_13.`LIZ$0`(layoutKey, rect, LinkMicMixAvatarLayoutKeyToStreamSettingsSetting.getValue())
        return true
    }
    override fun isInAvatarArea(layout: Layout, userId: String, rect: RectF): Boolean {
        // The empty layout key means only the layout id check applies.
        return isInMixAvatarRange(layout.getLayoutId(), "", userId, rect)
    }

    // ── SEI ────────────────────────────────────────────
    override fun getPosIdentities(): List<PosIdentity>? {
        // Position identities are returned only when the zoom gate passes. A null zoomService also
        // gives null.
        if (ZoomFeatureGate2.isZoomEnabled(true)) {
            return panelState.zoomService?.getPosIdentityList()
        }
        return null
    }

    /**
     * The render mode is RENDER_HIDDEN regardless of state.
     */
    override fun getRenderMode(): RenderMode2 = RenderMode2.RENDER_HIDDEN
    override fun buildLayoutJson(
        cfg: ColorConfig2, regions: List<MixRegion>, w: Int, h: Int, colors: Map<String, Int>,
        layoutType: Layout, layoutId: String, seatMap: Map<String, String>, linkId: String, provider: LinkMicStateProvider2,
        volumeMap: Map<String, Map<String, Any>>, floatSeats: List<String>, pct: Float, frame: Long, blurType: Int,
        channelCache: HashMap<String, Map<String, JSONObject>>,
        onlineUserIds: Map<String, OnLineMicInfo>, posIdentities: List<PosIdentity>
    ): JSONObject {
        // The arguments are forwarded in order, with an empty string inserted after blurType and
        // the multi-guest session id inserted before onlineUserIds.
        return LinkMicSeiBuilder.buildSeiJson(cfg, regions, w, h, colors, layoutType, layoutId, seatMap, linkId, provider, volumeMap, floatSeats, pct, frame,
            blurType, "", channelCache, MultiGuestUtils.getSessionId(LiveInteractServices.getMultiGuestV3Service()), onlineUserIds, posIdentities)
    }
    /**
     * Replaces any earlier listener held in the field.
     */
    override fun setListener(listener: WaterMarkFixTask) {
        this.listener = listener
    }
}
