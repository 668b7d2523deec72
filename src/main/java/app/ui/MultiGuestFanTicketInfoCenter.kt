/*
 * Tracks fan-ticket notices for a multi-guest session and pushes per-guest counts into the link
 * info map of MultiGuestInfoCenter. receiveFanTicketMessage drops stale notices, forwards accepted
 * ones to an injected writer when writeSei is set, and keeps the last one. applyFanTicketNotice
 * later copies that notice's per-user values onto the anchor's or guest's online-guest list and
 * then calls refreshFanTicketCount for each user, so it does nothing until a notice has been
 * stored. restoreFanTicketCounts and updateFanTicketsDuringPlay write counts straight into each
 * guest's fanTicket subject.
 */
package app.ui

import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiGuestDataHolder
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestLiveShowConfigSetting
import com.bytedance.android.livesdk.model.message.FanTicketRoomNoticeContent
import com.bytedance.ies.sdk.datachannel.DataChannel

/**
 * 多人连麦粉丝票信息中心
 */
class MultiGuestFanTicketInfoCenter(
    private val dataChannel: DataChannel,
    private val writeSei: Boolean,
    private val guestUserManager: GuestUserManager,
    private val infoCenter: MultiGuestInfoCenter
) : LifecycleOwner {
    private val lifecycleRegistry = LifecycleRegistry(this)
    /**
     * Starts at 0 so subscribers get a value at once; each accepted notice then emits its version
     * or its create time here.
     */
    val fanTicketCountData = ValueSubject<Long>().apply { onNext(0L) }
    private val messageDispatcher = CommonMessageDispatcher(this, 3)
    private val noticeListener = FanTicketListListener(this)
    /**
     * Ordering marks for incoming notices; the create time is used only for notices with no
     * positive version.
     */
    private var lastReceivedCreateTime: Long = 0L
    private var lastReceivedVersion: Long = 0L
    /**
     * Last accepted notice, read by applyFanTicketNotice; it stays null until a call is accepted,
     * and is null again if an accepted call passed a null message.
     */
    private var lastNoticeContent: FanTicketRoomNoticeContent? = null

    /**
     * Accepts a notice only if it is not older than the last one, by version when version is above
     * 0 and otherwise by createTime. Equal values pass, so a duplicate is processed again.
     * Example: after version 7, version 5 is dropped while 7 or 9 is accepted; without a version,
     * createTime 100 after 120 is dropped.
     */
    fun receiveFanTicketMessage(message: FanTicketRoomNoticeContent?, createTime: Long) {
        // A null message or a missing version counts as 0, which sends the call to the createTime
        // check.
        val version = message?.version ?: 0L
        if (version > 0L) {
            if (lastReceivedVersion > version) {
                LiveLogger.log(
                    "MultiGuestFanTicketInfoCenter",
                    "receiveLinkMicFanTicketMessage return as lastReceivedFanTicketRoomNoticeMessageCreateTime $lastReceivedCreateTime > create $version"
                )
                return
            }
            LiveLogger.log("MultiGuestFanTicketInfoCenter", "receiveLinkMicFanTicketMessage $version")
            // The two marks are kept apart, so a versioned notice never moves
            // lastReceivedCreateTime and an unversioned one never moves lastReceivedVersion.
            lastReceivedVersion = version
            if (writeSei) {
                // The writer is looked up on each accepted notice; when none is registered the
                // notice is not forwarded, but it is still stored and emitted.
                val writer = ScopedInjector.getInstance<FanTicketNoticeListener>("MULTI_GUEST_TICKET_SEI_WRITER")
                writer?.onFanTicketNotice(message)
            }
            lastNoticeContent = message
            fanTicketCountData.onNext(lastReceivedVersion)
        } else {
            if (lastReceivedCreateTime > createTime) {
                LiveLogger.log(
                    "MultiGuestFanTicketInfoCenter",
                    "receiveLinkMicFanTicketMessage return as lastReceivedFanTicketRoomNoticeMessageCreateTime $lastReceivedCreateTime > createTime $createTime"
                )
                return
            }
            LiveLogger.log("MultiGuestFanTicketInfoCenter", "receiveLinkMicFanTicketMessage $createTime")
            lastReceivedCreateTime = createTime
            if (writeSei) {
                val writer = ScopedInjector.getInstance<FanTicketNoticeListener>("MULTI_GUEST_TICKET_SEI_WRITER")
                writer?.onFanTicketNotice(message)
            }
            lastNoticeContent = message
            fanTicketCountData.onNext(lastReceivedCreateTime)
        }
    }

    /**
     * Recomputes the count through getFanTicketCount and emits it only to the first link info
     * whose first user has this id; when nothing matches, nothing is emitted.
     */
    fun refreshFanTicketCount(userId: Long) {
        val count = getFanTicketCount(userId)
        infoCenter.linkInfoMap.values.find { it.userOptional.value?.firstOrNull()?.id == userId }
            ?.fanTicket?.onNext(count)
    }

    /**
     * 找到 PlayerInfo 类
     */
    fun findPlayerInfo(interactId: String?): LinkPlayerInfo? {
        // Anchors search the session's online guests by mInteractIdStr; guests and audience search
        // the primary state by linkMicId and convert the match. Any other role, or a
        // guestUserManager that is not of the type that role expects, gives null.
        if (MultiGuestUtils.getLiveRole(dataChannel) == MultiGuestRole.ANCHOR) {
            val anchorUserManager = guestUserManager as? LinkSessionProvider ?: return null
            return anchorUserManager.getSession()?.getOnlineGuests()
                ?.firstOrNull { it.mInteractIdStr == interactId }
        } else if (MultiGuestUtils.getLiveRole(dataChannel) == MultiGuestRole.GUEST ||
            MultiGuestUtils.getLiveRole(dataChannel) == MultiGuestRole.AUDIENCE
        ) {
            val guestUserManager = guestUserManager as? GuestStateHolder ?: return null
            return guestUserManager.getPrimaryState()?.getOnlineGuests()
                ?.firstOrNull { info -> info.linkMicId == interactId }?.let { info ->
                    return info.toLinkPlayerInfo()
                }
        }
        return null
    }

    /**
     * Resets every guest's shown count to the value held in the online-guest list, or 0 when the
     * guest is missing or no manager is injected. Unlike findPlayerInfo, the managers come from
     * ScopedInjector, not from the constructor's guestUserManager.
     */
    fun restoreFanTicketCounts() {
        LiveLogger.log("MultiGuestFanTicketInfoCenter", "restoreFanTicketCountWhenPlayFinished")
        val isAnchor = isAnchorRole()
        infoCenter.linkInfoMap.forEach { (_, info) ->
            val guestUserId = info.userOptional.value?.firstOrNull()?.id ?: return@forEach
            val count = if (isAnchor) {
                val anchorUserManager = ScopedInjector.getInstance<LinkSessionProvider>(
                    "MULTI_GUEST_V3_ANCHOR_USER_MANAGER"
                )
                anchorUserManager?.getSession()
                    ?.getOnlineGuests()
                    ?.find { it.mUser?.id == guestUserId }
                    ?.mFanTicket ?: 0L
            } else {
                val guestUserManager = ScopedInjector.getInstance<GuestStateHolder>(
                    "MULTI_GUEST_V3_GUEST_USER_MANAGER"
                )
                guestUserManager?.getPrimaryState()?.getOnlineGuests()?.find {
                    it.user?.id == guestUserId
                }?.fanTicket ?: 0L
            }
            info.fanTicket.onNext(count)
        }
    }

    /**
     * Unlike refreshFanTicketCount, every link info whose first user matches gets the value, not
     * only the first one found.
     */
    fun updateFanTicketsDuringPlay(userId: Long, matchTotalScore: Long) {
        LiveLogger.log(
            "MultiGuestFanTicketInfoCenter",
            "updateAllFanTicketCountDuringPlay userId:$userId matchTotalScore:$matchTotalScore"
        )
        infoCenter.linkInfoMap.values.filter {
            it.userOptional.value?.firstOrNull()?.id == userId
        }.forEach { info ->
            info.fanTicket.onNext(matchTotalScore)
        }
    }

    /**
     * For each user entry of the stored notice, this updates the live show match score when that
     * feature is on, copies fanTicket onto the matching online guest for the current role, and
     * records the icon URL. It then refreshes that user's shown count, which reads the value just
     * copied whenever getFanTicketCount falls back to the online-guest lists.
     */
    fun applyFanTicketNotice() {
        val userFanTickets = lastNoticeContent?.userFanTicket ?: return
        userFanTickets.forEach {
            if (MultiGuestLiveShowConfigSetting.isOpenLiveShow()) {
                val liveShowService = AccountProvider.getShowApi()
                if (liveShowService != null && liveShowService.isLiveShowEnabled()) {
                    AccountProvider.getShowApi()?.updateMatchScore(it.userId, it.matchTotalScore)
                }
            }
            if (isAnchorRole()) {
                val anchorUserManager = ScopedInjector.getInstance<LinkSessionProvider>(
                    "MULTI_GUEST_V3_ANCHOR_USER_MANAGER"
                )
                anchorUserManager?.getSession()?.getOnlineGuests()?.forEach { player ->
                    if (player.mUser?.id == it.userId) {
                        player.mFanTicket = it.fanTicket
                    }
                }
            } else {
                val guestUserManager = ScopedInjector.getInstance<GuestStateHolder>(
                    "MULTI_GUEST_V3_GUEST_USER_MANAGER"
                )
                guestUserManager?.getPrimaryState()?.getOnlineGuests()?.forEach { player ->
                    if (player.user?.id == it.userId) {
                        player.fanTicket = it.fanTicket
                    }
                }
            }

            // The icon URL comes from the whole notice, not the user entry, so this check repeats
            // for each entry with the same result.
            if (!TextUtils.isEmpty(lastNoticeContent?.fanTicketIconUrl)) {
                val dataHolder = ScopedInjector.getInstance<MultiGuestDataHolder>("MULTI_GUEST_DATA_HOLDER")
                dataHolder?.fallbackIconUrl = lastNoticeContent?.fanTicketIconUrl
            }
            refreshFanTicketCount(userId = it.userId)
        }
    }

    override fun getLifecycle(): Lifecycle = lifecycleRegistry

    companion object {
        /**
         * Picks the first ready source in this order: live show when both the setting and the
         * service are on, the sub-area service once its effect is ready, the showdown service once
         * completed, and otherwise the online-guest list for the current role. Example: with live
         * show off and the sub-area service ready, its getRoomFanTicket value is returned even if
         * the guest list holds another number.
         */
        @JvmStatic
        fun getFanTicketCount(userId: Long): Long {
            val liveShowService = AccountProvider.getShowApi()
            val hitSubAreaService = CountDownForAllHelper.getService()
            val segmentContentService = GuestShowdownServiceProvider.getGuestShowdownService()

            if (MultiGuestLiveShowConfigSetting.isOpenLiveShow() && liveShowService != null && liveShowService.isLiveShowEnabled()) {
                return liveShowService.getLiveShowFanTicket(userId)
            } else if (hitSubAreaService != null && hitSubAreaService.isEffectReady()) {
                return hitSubAreaService.getRoomFanTicket(userId)
            } else if (segmentContentService != null && segmentContentService.isCompleted()) {
                return segmentContentService.getRemainingTime(userId)
            } else {
                if (isAnchorRole()) {
                    val anchorUserManager = ScopedInjector.getInstance<LinkSessionProvider>(
                        "MULTI_GUEST_V3_ANCHOR_USER_MANAGER"
                    )
                    anchorUserManager?.getSession()?.getOnlineGuests()
                        ?.firstOrNull { it.mUser?.id == userId }?.let { return it.mFanTicket ?: 0 }
                } else {
                    val guestUserManager = ScopedInjector.getInstance<GuestStateHolder>(
                        "MULTI_GUEST_V3_GUEST_USER_MANAGER"
                    )
                    guestUserManager?.getPrimaryState()?.getOnlineGuests()
                        ?.firstOrNull { it.user?.id == userId }?.let { return it.fanTicket ?: 0 }
                }
                // Also reached when no manager is injected or the user is not in the list; a null
                // stored count gives 0 in the branches above.
                return 0
            }
        }
    }
}
