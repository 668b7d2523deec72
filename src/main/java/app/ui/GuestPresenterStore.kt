/*
 * Keeps one presenter per guest window and feeds them fan-ticket data from room notices. onMessage
 * takes fan-ticket messages, and receiveFanTicketMessage filters them by version or create time
 * and stores the accepted one as fanTicketNotice. applyFanTicketNotice then pushes each per-user
 * entry to matching presenters, to the online-guest state fetched from the injector, and to the
 * match score API. When the optimization flag is off, the stored notice answers the
 * GuestDataSource ticket queries; when it is on, scoreDataSource answers them.
 * getOrCreatePresenter builds presenters on demand, and isAnchorRole picks which session it reads
 * player info from.
 */
package app.ui

import android.text.TextUtils
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiGuestDataHolder
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestLiveShowConfigSetting
import com.bytedance.android.livesdk.model.message.FanTicketRoomNoticeContent
import com.bytedance.android.livesdk.model.message.LinkMicFanTicketMethod
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.ss.ugc.live.sdk.message.data.IMessage
import com.ss.ugc.live.sdk.message.interfaces.IMessageManager
import com.ss.ugc.live.sdk.message.interfaces.OnMessageListener

/**
 * room is only a constructor parameter and is not kept; when guestUserManager is null,
 * getLinkPlayerInfo returns null and getUserIdByInteractId returns 0.
 */
class GuestPresenterStore(
    room: Room,
    val isAnchorRole: Boolean,
    val messageManager: IMessageManager,
    val guestUserManager: GuestUserManager?
) : OnMessageListener, GuestDataSource {

    private val lazyPresenters = GlobalLazy {
        mutableListOf<GuestPresenter>()
    }
    /**
     * Within this class, presenters are added and removed in getOrCreatePresenter and looked up by
     * userId or interactId everywhere else.
     */
    val presenters: MutableList<GuestPresenter> by lazyPresenters
    val fanTicketListener: GuestFanTicketListener = GuestFanTicketListener(this)
    val stateListener: LinkCoreListener = LinkCoreListener(this)
    private val sinkHandler = WindowStoreListener(this)
    /**
     * Holds the latest fanTicket per user id; applyFanTicketNotice overwrites it for every entry
     * it processes.
     */
    private val fanTicketByUserId = mutableMapOf<Long, Long>()
    /**
     * This is the most recently accepted notice. The ticket getters read it when the optimization
     * flag is off, and onMessage compares against it both for ordering and, by identity, to learn
     * whether receiveFanTicketMessage accepted a message.
     */
    private var fanTicketNotice: FanTicketRoomNoticeContent? = null
    /**
     * These are two separate watermarks: notices with a positive version are ordered by
     * lastReceivedVersion, and those without one are ordered by create time.
     */
    private var lastReceivedVersion = 0L
    private var lastReceivedCreateTime = 0L
    var scoreDataSource: ScoreDataSource? = null

    override fun onMessage(message: IMessage?) {
        // Only fan-ticket messages are handled, and only while the optimization flag is off; every
        // other message is ignored.
        if (message is LinkMicFanTicketMethod && !FanTicketOptimizationHelper.isFanTicketOptimizationEnabled()) {
            // Ignore notices older than the one already stored
            if ((fanTicketNotice?.version ?: 0L) <= (message.fanTicketRoomNotice?.version ?: 0L)) {
                LiveLog.info(
                    "GuestPresenterStore",
                    "onMessage:LinkMicFanTicketMethod presenters:${presenters.size} message.fanTicketRoomNotice?.userFanTicket:${message.fanTicketRoomNotice?.userFanTicket?.size}"
                )
                receiveFanTicketMessage(message.fanTicketRoomNotice, message.baseMessage.createTime)
                // receiveFanTicketMessage assigns this exact object to fanTicketNotice only when
                // it accepts it, so a notice rejected by version or create time is not applied.
                if (fanTicketNotice === message.fanTicketRoomNotice) {
                    applyFanTicketNotice(message.fanTicketRoomNotice)
                }
            }
        }
    }

    /**
     * Accepts or drops a notice using the watermarks, then stores it as fanTicketNotice; in anchor
     * role it also passes it to the FanTicketNoticeListener registered under
     * MULTI_GUEST_TICKET_SEI_WRITER.
     */
    private fun receiveFanTicketMessage(message: FanTicketRoomNoticeContent?, createTime: Long) {
        val version = message?.version ?: 0L
        if (version > 0L) {
            // Only a strictly older version is dropped: with lastReceivedVersion 9, version 8
            // returns here, while 9 or 10 continues.
            if (lastReceivedVersion > version) {
                LiveLog.info(
                    "GuestPresenterStore",
                    "receiveLinkMicFanTicketMessage return as lastReceivedFanTicketRoomNoticeMessageCreateTime $lastReceivedCreateTime > create $version"
                )
                return
            }
            LiveLog.info(
                "GuestPresenterStore",
                "receiveLinkMicFanTicketMessage $version"
            )
            lastReceivedVersion = version
            if (isAnchorRole) {
                ScopedInjector.getDefaultInjector()
                    .getInstance<FanTicketNoticeListener>("MULTI_GUEST_TICKET_SEI_WRITER")
                    ?.write(message)
            }
            fanTicketNotice = message
        } else {
            // Without a version, the create time decides by the same strictly-older rule; a null
            // notice also takes this branch and, if not stale, is stored as null.
            if (lastReceivedCreateTime > createTime) {
                LiveLog.info(
                    "GuestPresenterStore",
                    "receiveLinkMicFanTicketMessage return as lastReceivedFanTicketRoomNoticeMessageCreateTime $lastReceivedCreateTime > createTime $createTime"
                )
                return
            }
            LiveLog.info(
                "GuestPresenterStore",
                "receiveLinkMicFanTicketMessage $createTime"
            )
            lastReceivedCreateTime = createTime
            if (isAnchorRole) {
                ScopedInjector.getDefaultInjector()
                    .getInstance<FanTicketNoticeListener>("MULTI_GUEST_TICKET_SEI_WRITER")
                    ?.write(message)
            }
            fanTicketNotice = message
        }
    }

    //将整个房间的礼物收礼面板数量，更新到挂件上
    fun restoreFanTicketCount() {
        LiveLog.info("GuestPresenterStore", "restoreFanTicketCountWhenPlayFinished")
        // isAnchorMode() picks the source: the LinkSessionProvider under
        // MULTI_GUEST_V3_ANCHOR_USER_MANAGER, or else the GuestUserStateHolder under
        // MULTI_GUEST_V3_GUEST_USER_MANAGER, both fetched from the injector rather than from
        // guestUserManager.
        if (isAnchorMode()) {
            presenters.forEach { presenter ->
                ScopedInjector.getDefaultInjector()
                    .getInstance<LinkSessionProvider>("MULTI_GUEST_V3_ANCHOR_USER_MANAGER")
                    ?.session?.onlineGuests
                    ?.find {
                        it.mUser?.id == presenter.userId
                    }
                    ?.let {
                        presenter.updateTicket(
                            it.mFanTicket,
                            "restoreFanTicketCountWhenPlayFinished"
                        )
                    }
            }
        } else {
            presenters.forEach { presenter ->
                ScopedInjector.getDefaultInjector()
                    .getInstance<GuestUserStateHolder>("MULTI_GUEST_V3_GUEST_USER_MANAGER")
                    ?.primaryState?.onlineGuests
                    ?.find {
                        it.user?.id == presenter.userId
                    }
                    ?.let {
                        presenter.updateTicket(
                            it.fanTicket,
                            "restoreFanTicketCountWhenPlayFinished"
                        )
                    }
            }
        }
    }

    /**
     * Gives matchTotalScore to every presenter whose user has this id; matching goes through
     * presenter.user, so presenters whose user is null are skipped.
     */
    fun updateAllFanTicketCountDuringPlay(userId: Long, matchTotalScore: Long) {
        LiveLog.info(
            "GuestPresenterStore",
            "updateAllFanTicketCountDuringPlay userId:$userId matchTotalScore:$matchTotalScore"
        )
        presenters.filter {
            it.user?.id == userId
        }.forEach {
            it.updateTicket(matchTotalScore, "updateAllFanTicketCountDuringPlay")
        }
    }

    /**
     * Fans out each per-user entry of an accepted notice to the presenter tickets and icon, the
     * role's online-guest list and guestScores map, and fanTicketByUserId. Writing into the
     * session objects is what lets restoreFanTicketCount later restore the same counts.
     */
    private fun applyFanTicketNotice(message: FanTicketRoomNoticeContent?) {
        message?.userFanTicket?.forEach {
            //目前更新赛事的逻辑统一在这里
            if (MultiGuestLiveShowConfigSetting.isOpenLiveShow() && AccountProvider.showApi()
                    ?.isEnabled() == true
            ) {
                AccountProvider.showApi()?.updateMatchScore(it.userId, it.matchTotalScore)
            }

            presenters.forEach { presenter ->
                if (it.userId == presenter.userId) {
                    // Several presenters can share a userId, and each of them receives the ticket
                    // and the notice's icon URL.
                    presenter.updateTicketWithScene(
                        message.fanTicketIconUrl,
                        it.fanTicket,
                        "onMessage"
                    )
                }
            }
            if (isAnchorMode()) {
                ScopedInjector.getDefaultInjector()
                    .getInstance<LinkSessionProvider>("MULTI_GUEST_V3_ANCHOR_USER_MANAGER")
                    ?.session?.onlineGuests
                    ?.forEach { info ->
                        if (info.mUser?.id == it.userId) {
                            info.mFanTicket = it.fanTicket
                        }
                    }
                ScopedInjector.getDefaultInjector()
                    .getInstance<LinkSessionProvider>("MULTI_GUEST_V3_ANCHOR_USER_MANAGER")
                    ?.session
                    ?.guestScores
                    ?.put(it.userId, it.fanTicket)
            } else {
                ScopedInjector.getDefaultInjector()
                    .getInstance<GuestUserStateHolder>("MULTI_GUEST_V3_GUEST_USER_MANAGER")
                    ?.primaryState?.onlineGuests
                    ?.forEach { user ->
                        if (user.user?.id == it.userId) {
                            user.fanTicket = it.fanTicket
                        }
                    }
                ScopedInjector.getDefaultInjector()
                    .getInstance<GuestUserStateHolder>("MULTI_GUEST_V3_GUEST_USER_MANAGER")
                    ?.primaryState
                    ?.guestScores
                    ?.put(it.userId, it.fanTicket)
            }
            fanTicketByUserId[it.userId] = it.fanTicket
            // When the notice carries an icon URL, the fallback is set once per entry to that same
            // value; an empty URL leaves the previous fallback in place.
            if (!TextUtils.isEmpty(message.fanTicketIconUrl)) {
                ScopedInjector.getDefaultInjector()
                    .getInstance<MultiGuestDataHolder>("MULTI_GUEST_DATA_HOLDER")
                    ?.fallbackIconUrl = message.fanTicketIconUrl
            }
        }
    }

    /**
     * Returns the presenter for a guest window, creating it if absent, and merges the resolved
     * player info into it on every call.
     */
    fun getOrCreatePresenter(userId: Long, interactId: String?): GuestPresenter {
        val info = getLinkPlayerInfo(userId, interactId)
        // TextUtils.equals treats two nulls as equal, so a missing info with a null interactId
        // skips the fallback below, while a missing info with interactId "a1" enters it.
        val isSameInteractId = TextUtils.equals(interactId, info?.mInteractIdStr)

        var infoReal = info
        var realUserId = userId
        if (!isSameInteractId) {
            MultiGuestLog.logInfo(
                "GuestPresenterStore",
                "mInfoCenter.getTargetPlayer(userId=$userId,interactId=$interactId) return null"
            )
            // Here 0 and -1 mean an unknown user: LinkMicTracker is asked first, then, if the room
            // has a layout configured, the session through getUserIdByInteractId.
            if (realUserId == 0L || realUserId == -1L) {
                realUserId = LinkMicTracker.getInstance().getUserId(interactId)
                if ((realUserId == 0L || realUserId == -1L) && MultiGuestManager.instance()
                        .config.hasRoomLayout()
                ) {
                    realUserId = getUserIdByInteractId(interactId)
                }
            }
            // realUserId serves only to detect the current user, for whom a minimal LinkPlayerInfo
            // is built. The presenter is still created and matched with the original userId, and
            // for other users infoReal stays as getLinkPlayerInfo returned it.
            if (realUserId == UserService.getInstance().user().currentUserId) {
                infoReal = LinkPlayerInfo()
                infoReal.mUser = User.from(UserService.getInstance().user().currentUser)
                infoReal.mInteractIdStr = interactId
            } else {
                MultiGuestLog.logInfo(
                    "GuestPresenterStore",
                    "current user not self,so info==null for uid=$realUserId"
                )
            }
        }

        // A positive userId matches by id; equal interactIds match as well, with null equal to
        // null.
        var mPresenter: GuestPresenter? = presenters.firstOrNull {
            (userId > 0L && it.userId == userId) || TextUtils.equals(
                it.interactId,
                interactId
            )
        }
        if (mPresenter == null) {
            val remover = presenters.iterator()
            val pre = GuestWindowPresenter(userId, interactId, infoReal, this)
            // Before adding, entries with an interactId equal to a non-empty requested one are
            // removed when the caller gave a positive userId but the session maps that interactId
            // to no user.
            if (guestUserManager != null) {
                while (remover.hasNext()) {
                    val candidate = remover.next()
                    val uid = getUserIdByInteractId(interactId)
                    if (!TextUtils.isEmpty(interactId) && interactId == candidate.interactId && userId > 0 && uid <= 0L) {
                        remover.remove()
                    }
                }
            }
            presenters.add(pre)
            mPresenter = pre
        }
        // This runs for found and new presenters alike, and infoReal may be null.
        mPresenter?.mergePlayerInfo(infoReal)
        return mPresenter!!
    }

    /**
     * Returns the session user id for interactId, or 0 when guestUserManager is not the type
     * matching isAnchorRole, has no session or state, or holds no matching entry.
     */
    fun getUserIdByInteractId(interactId: String?): Long {
        var userId = 0L
        if (isAnchorRole) {
            (guestUserManager as? LinkSessionProvider)?.session?.let { guestList ->
                guestList.findLinkPlayerInfo(interactId)?.mUser?.let { user ->
                    userId = user.id
                }
            }
        } else {
            (guestUserManager as? GuestUserStateHolder)?.primaryState?.let { guestList ->
                guestList.findLinkListUser(interactId)?.user?.let { user ->
                    userId = user.id
                }
            }
        }
        return userId
    }

    /**
     * userId and interactId must both match the same entry; in guest role the match is converted
     * with toLinkPlayerInfo, and the result is null when nothing matches.
     */
    override fun getLinkPlayerInfo(userId: Long, interactId: String?): LinkPlayerInfo? {
        var output: LinkPlayerInfo? = null
        if (isAnchorRole) {
            (guestUserManager as? LinkSessionProvider)?.session?.onlineGuests?.let {
                output = it.find { info ->
                    info.mUser.id == userId && interactId == info.mInteractIdStr
                }
            }
        } else {
            (guestUserManager as? GuestUserStateHolder)?.primaryState?.onlineGuests?.let {
                output = it.find { user ->
                    user.user?.id == userId && user.linkMicId == interactId
                }?.toLinkPlayerInfo()
            }
        }
        return output
    }

    /**
     * Each ticket getter has two sources: with the optimization flag on, scoreDataSource is used,
     * giving "" or 0 when it is unset; otherwise it reads the first stored-notice entry with this
     * userId, with the same defaults when none exists.
     */
    override fun getTicketUiStyle(userId: Long): String {
        if (FanTicketOptimizationHelper.isFanTicketOptimizationEnabled()) {
            return scoreDataSource?.getUserName(userId) ?: ""
        } else {
            return fanTicketNotice?.userFanTicket?.find {
                it.userId == userId
            }?.ticketUiStyleV2
                ?: ""
        }
    }

    /**
     * Returns getInteractId from scoreDataSource in optimized mode, iconName otherwise.
     */
    override fun getTicketIconName(userId: Long): String {
        if (FanTicketOptimizationHelper.isFanTicketOptimizationEnabled()) {
            return scoreDataSource?.getInteractId(userId) ?: ""
        } else {
            return fanTicketNotice?.userFanTicket?.find {
                it.userId == userId
            }?.iconName
                ?: ""
        }
    }

    /**
     * Returns getUserLinkType in optimized mode, completionProgressPercent otherwise, and 0 when
     * either is unavailable.
     */
    override fun getTicketProgressPercent(userId: Long): Int {
        if (FanTicketOptimizationHelper.isFanTicketOptimizationEnabled()) {
            return scoreDataSource?.getUserLinkType(userId) ?: 0
        } else {
            return fanTicketNotice?.userFanTicket?.find {
                it.userId == userId
            }?.completionProgressPercent
                ?: 0
        }
    }

    /**
     * With the flag on, a TicketIconStoreInfo is always returned, holding nulls and 0 if
     * scoreDataSource is unset. Otherwise the first entry matching userId, or interactId when it
     * is non-empty, is copied, and null means there is no notice or no match.
     */
    override fun getTicketState(userId: Long, interactId: String?): TicketIconStoreInfo? {
        if (FanTicketOptimizationHelper.isFanTicketOptimizationEnabled()) {
            return TicketIconStoreInfo(
                scoreDataSource?.getUserNickname(userId),
                scoreDataSource?.getInteractId(userId),
                scoreDataSource?.getUserName(userId),
                scoreDataSource?.getUserLinkType(userId) ?: 0
            )
        } else {
            fanTicketNotice?.userFanTicket?.find {
                // An empty interactId never matches, so userId 42 with interactId "" finds only
                // entries for user 42.
                it.userId == userId || if (!interactId.isNullOrEmpty()) {
                    it.interactId == interactId
                } else {
                    false
                }
            }?.let {
                // animationName is copied and then cleared on the stored entry, so a second call
                // sees a null animation until a newer notice replaces fanTicketNotice.
                return TicketIconStoreInfo(
                    it.animationName,
                    it.iconName,
                    it.ticketUiStyleV2,
                    it.completionProgressPercent
                ).apply {
                    //消耗之
                    it.animationName = null
                }
            }
            return null
        }
    }

    companion object {
        const val NO_VALUE = 0
    }

    /**
     * Falls back to 1 when no scoreDataSource is set.
     */
    override fun getScoreType(): Int {
        return scoreDataSource?.getScoreType()
            ?: 1
    }
}
