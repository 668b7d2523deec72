/*
 * Keeps a local view of a guest showdown play (the current content, per-user scores and the
 * player, winner and loser lists) and hands change events to a DataChannel. Play messages arrive
 * through the GuestShowdownCallback overrides. Most of them go to applyContentIfNewer, which drops
 * content older than the stored version and passes the rest to updateContent. updateContent
 * detects a restart, notifies contentListeners and rebuilds the lists. Fan-ticket notices take a
 * separate path gated by event time and feed the same updateScore, updatePlayerList and
 * updateWinnerAndLoserLists steps. registerPlayListener and release add and remove the
 * score-data-source listener as a pair, and subclasses supply onContentChanged and getLogTag.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.guestshowdown.common.GuestShowdownLoserListUpdatedEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.guestshowdown.common.GuestShowdownOnClosedMessageReceivedEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.guestshowdown.common.GuestShowdownPlayerListUpdatedEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.guestshowdown.common.GuestShowdownReStartEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.guestshowdown.common.GuestShowdownShowEndDialogDirectlyEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.guestshowdown.common.GuestShowdownShowEndDialogEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.guestshowdown.common.GuestShowdownWinnerListUpdatedEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.guestshowdown.common.IGuestShowdownApi
import com.bytedance.android.live.liveinteract.multilive.model.GuestShowdownGetContentParams
import com.bytedance.android.live.liveinteract.multilive.model.GuestShowdownGetContentResponse
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo
import com.bytedance.android.livesdk.comp.api.linkcore.model.currentUserIsAnchor
import com.bytedance.android.livesdk.model.message.FanTicketRoomNoticeContent
import com.bytedance.android.livesdk.model.message.UserFanTicket
import com.bytedance.android.livesdk.model.message.linker.listchangemessage.LinkListUser
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.ugc.live.sdk.message.interfaces.IMessageManager
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import webcast.data.multi_guest_play.GuestShowdownConfigChange
import webcast.data.multi_guest_play.GuestShowdownContent
import webcast.data.multi_guest_play.GuestShowdownUser

/**
 * Subclasses must implement onContentChanged and getLogTag; the message channel is built with this
 * instance as its callback target.
 */
abstract class GuestShowdownBasePresenter(
    val dataChannel: DataChannel?
) : GuestShowdownCallback {
    /**
     * Being a CopyOnWriteArrayList, the forEach in updateContent walks a snapshot, so listeners
     * added or removed during a notification do not change that pass.
     */
    val contentListeners = CopyOnWriteArrayList<GuestShowdownListener>()

    val messageChannel = GuestShowdownMessageChannel(dataChannel, this)

    /**
     * Its version is the baseline that applyContentIfNewer compares against, and its playStatus
     * drives restart detection and list rebuilding.
     */
    var currentContent: GuestShowdownContent? = null
    /**
     * Holds the eventTime of the newest fan-ticket notice accepted so far; older notices are
     * dropped.
     */
    var fanTicketTime: Long = 0
    /**
     * Maps user id to the latest total score; entries are overwritten, not summed, and the map is
     * emptied on restart and in clearCache.
     */
    val userScoreMap = ConcurrentHashMap<Long, Long>()
    var readyTime: Long = 0
    var startTime: Long = 0
    var calculatingTime: Long = 0

    /**
     * Each uid list is stored alongside a resolved user list of the same length; see
     * updateWinnerAndLoserLists.
     */
    var winnerUidList: List<Long> = arrayListOf()
    var loserUidList: List<Long> = arrayListOf()
    /**
     * Each pair is a user id and that user's tag, in aceMark order.
     */
    var playerList: List<Pair<Long, Int>> = arrayListOf()
    var winnerUserList: List<RankUser?> = emptyList()
    var loserUserList: List<RankUser?> = emptyList()

    val scoreDataSourceLazy = LazyFactory.lazy { ScoreDataSource.instance }
    /**
     * Reacts to user info updates only for the game currently held in currentContent.
     */
    val listenerLazy = LazyFactory.lazy {
        object : GuestShowdownUserInfoListener {
            override fun onUserInfoUpdated(gameId: Int, userInfoList: List<GuestShowdownResultInfo>) {
                Logger.info(this@GuestShowdownBasePresenter.getLogTag(), "onUserInfoUpdated gameId: $gameId, size: ${userInfoList.size} content: ${this@GuestShowdownBasePresenter.currentContent?.version}")
                // The Int game id is widened to Long before it is compared with the content's
                // gameId value; a different game id falls through both branches and nothing
                // happens.
                if (this@GuestShowdownBasePresenter.currentContent?.gameId?.value == gameId.toLong()) {
                    // Source "parse_sei" keeps updateContent from rebuilding the player, winner
                    // and loser lists.
                    this@GuestShowdownBasePresenter.applyContentIfNewer(this@GuestShowdownBasePresenter.currentContent, "parse_sei")
                } else if (this@GuestShowdownBasePresenter.currentContent?.gameId == null) {
                    // With no content game id yet, nothing is applied until a message supplies
                    // one.
                    Logger.info(this@GuestShowdownBasePresenter.getLogTag(), "game id is null, wait for im message")
                }
            }

            override fun onUserInfoRemoved(gameId: Int) {
            }
        }
    }

    /**
     * Undoes registerPlayListener under the same feature check, drops every content listener and
     * detaches the message listener.
     */
    open fun release() {
        Logger.info(this.getLogTag(), "onDestroy")
        if (FanTicketOptimizationHelper.isFanTicketOptimizationEnabled()) {
            this.scoreDataSourceLazy.value?.removeListener(this.listenerLazy.value)
        }
        this.contentListeners.clear()
        try {
            val channel = this.messageChannel.dataChannel
            // Any exception while looking up or detaching the message manager is logged and not
            // rethrown, so release still completes.
            if (channel != null) {
                val manager = channel.cd0(MessageManagerChannel::class.java) as IMessageManager?
                manager?.removeMessageListener(this.messageChannel.messageListener)
            }
        } catch (e: Exception) {
            Logger.error("GuestShowdownMessageChannel", e)
        }
    }

    final override fun onPlayEnded(content: GuestShowdownContent?) {
        Logger.debug(this.getLogTag(), "onContentSyncMessageReceived")
        this.applyContentIfNewer(content, "onContentSyncMessageReceived")
    }

    /**
     * The end-dialog event is handed to bG2 even when the content is rejected as older, unless
     * DebugFlags is enabled.
     */
    final override fun onPunishment(content: GuestShowdownContent?) {
        Logger.debug(this.getLogTag(), "onPunishmentMessageReceived")
        this.applyContentIfNewer(content, "onPunishmentMessageReceived")
        if (!DebugFlags.isEnabled()) {
            this.dataChannel?.bG2(GuestShowdownShowEndDialogEvent::class.java)
        }
    }

    /**
     * Notices with an eventTime equal to the stored one are still processed; with fanTicketTime
     * 100, an event at 99 returns early and one at 100 is handled.
     */
    final override fun onFanTicketMessageReceived(content: FanTicketRoomNoticeContent) {
        val eventTime = content.eventTime
        if (eventTime < this.fanTicketTime) {
            return
        }
        this.fanTicketTime = eventTime

        val winnerUidListFromIM = arrayListOf<Long>()
        val loserUidListFromIM = arrayListOf<Long>()
        val playerListFromIM = arrayListOf<Pair<Long, Int>>()

        val userFanTicket = content.userFanTicket
        // compareBy orders null keys first, so tickets with no playInfo (and so a null aceMark)
        // come before the ranked ones.
        val sortedUserFanTickets =
            ListUtils.sorted(compareBy<UserFanTicket> { it.playInfo?.aceMark }, userFanTicket)

        for (userFanTicket2 in sortedUserFanTickets) {
            val playInfo = userFanTicket2.playInfo
            // Users without playInfo are left out of the player list but still get a score of 0
            // below.
            if (playInfo != null) {
                playerListFromIM.add(Pair(userFanTicket2.userId, playInfo.userTag))
            }
            this.updateScore(
                userFanTicket2.userId,
                userFanTicket2.playInfo?.score ?: 0L,
                "onFanTicketMessageReceived"
            )
            // A missing tag skips classification, so that user is neither winner nor loser.
            val tag = userFanTicket2.playInfo?.userTag ?: continue
            // tag 2 marks a winner, tag 3 a loser
            when (tag) {
                2 -> {
                    winnerUidListFromIM.add(userFanTicket2.userId)
                }
                3 -> {
                    loserUidListFromIM.add(userFanTicket2.userId)
                }
            }
        }
        Logger.debug(this.getLogTag(), buildString {
            append("onGuestShowdownFanTicketMessageReceived, ")
            append("winnerUidList != winnerUidListFromIM: ")
            append(this@GuestShowdownBasePresenter.winnerUidList != winnerUidListFromIM)
            append(", winnerUidList: ")
            append(this@GuestShowdownBasePresenter.winnerUidList)

            append(", winnerUidListFromIM: ")
            append(winnerUidListFromIM)

            append("; ")
            append("loserUidList != loserUidListFromIM: ")
            append(this@GuestShowdownBasePresenter.loserUidList != loserUidListFromIM)
            append(", loserUidList: ")
            append(this@GuestShowdownBasePresenter.loserUidList)
            append(", loserUidListFromIM: ")
            append(loserUidListFromIM)
        })
        // The lists are replaced with what this notice holds, so any user it omits drops out of
        // them.
        this.updatePlayerList(playerListFromIM)
        this.updateWinnerAndLoserLists(winnerUidListFromIM, loserUidListFromIM)
    }

    override fun onReadyMessageReceived(content: GuestShowdownContent?) {
        Logger.debug(this.getLogTag(), "onReadyMessageReceived")
        this.applyContentIfNewer(content, "onReadyMessageReceived")
    }

    final override fun onPlayResumed(content: GuestShowdownContent?) {
        Logger.debug(this.getLogTag(), "onUpdateConfigMessageReceived")
        this.applyContentIfNewer(content, "onUpdateConfigMessageReceived")
    }

    /**
     * If the applied content moves playStatus from 4 to 1, updateContent resets startTime to 0
     * after this assignment.
     */
    final override fun onPlayStartAgain(content: GuestShowdownContent?) {
        Logger.debug(this.getLogTag(), "onStartMessageReceived")
        this.startTime = Time.nowInMs()
        this.applyContentIfNewer(content, "onStartMessageReceived")
    }

    /**
     * Pair equality compares user id and tag element by element, so the event goes to Py0 only
     * when the order, a member or a tag changes.
     */
    fun updatePlayerList(playerListFromIM: List<Pair<Long, Int>>) {
        if (this.playerList != playerListFromIM) {
            this.playerList = playerListFromIM
            this.dataChannel?.Py0(
                GuestShowdownPlayerListUpdatedEvent::class.java,
                playerListFromIM
            )
        }
    }

    /**
     * Looks up the user in the session manager for the current role, then among running players,
     * then among players who left, and returns null if every lookup misses.
     */
    fun getUserInfo(userId: Long): RankUser? {
        if (currentUserIsAnchor()) {
            val holder = ScopedInjector.instance.get("MULTI_GUEST_V3_ANCHOR_USER_MANAGER") as? LinkSessionProvider
            val mUser = (holder?.session?.get(userId) as LinkPlayerInfo?)?.mUser
            if (mUser != null) {
                return RankUser(mUser.avatarThumb, mUser.id, mUser.displayId, mUser.nickName)
            }
        } else {
            val holder = ScopedInjector.instance.get("MULTI_GUEST_V3_GUEST_USER_MANAGER") as? StateHolder
            val mUser = (holder?.primaryState?.get(userId) as LinkListUser?)?.user
            if (mUser != null) {
                return RankUser(mUser.avatarThumb, mUser.id, mUser.displayId, mUser.nickName)
            }
        }

        // Content users serve as a fallback when the manager has no entry, for example for someone
        // who already left the session.
        this.currentContent?.runningPlayUsers?.find { it.userId == userId }?.let {
            return RankUser(it.avatarThumb, it.userId, it.displayId, it.nickname)
        }
        this.currentContent?.leavePlayUsers?.find { it.userId == userId }?.let {
            return RankUser(it.avatarThumb, it.userId, it.displayId, it.nickname)
        }
        return null
    }

    /**
     * Records when calculation began before applying the content; the timestamp is kept even if
     * the content is rejected as older.
     */
    override fun onCalculating(playType: Int, content: GuestShowdownContent?) {
        Logger.debug(this.getLogTag(), "onCalculatingMessageReceived")
        this.calculatingTime = Time.nowInMs()
        this.applyContentIfNewer(content, "onCalculatingMessageReceived")
    }

    /**
     * onContentChanged runs first on every close with isFinalStatus true, whatever the playType.
     */
    override fun onPlayClosed(content: GuestShowdownContent?, playType: Int, configChange: GuestShowdownConfigChange?) {
        this.onContentChanged(content, playType, true, "")
        when (playType) {
            // Type 2 returns before the closed event is handed to Py0 and without applying the
            // content.
            2 -> {
                Logger.debug(this.getLogTag(), "onClosedMessageReceived last play closed message when start again")
                return
            }
            // Type 8 hands the content straight to Py0 under the direct end-dialog event and does
            // not store it.
            8 -> {
                if (content != null) {
                    this.dataChannel?.Py0(GuestShowdownShowEndDialogDirectlyEvent::class.java, content)
                }
                Logger.debug(this.getLogTag(), "onClosedMessageReceived play_exclusive")
            }
            else -> {
                Logger.debug(this.getLogTag(), "onClosedMessageReceived else")
                this.applyContentIfNewer(content, "onClosedMessageReceived")
            }
        }
        this.dataChannel?.Py0(GuestShowdownOnClosedMessageReceivedEvent::class.java, playType)
    }

    open fun registerPlayListener() {
        if (FanTicketOptimizationHelper.isFanTicketOptimizationEnabled()) {
            this.scoreDataSourceLazy.value?.addListener(this.listenerLazy.value)
        }
    }

    /**
     * Returns 0 when no content is held, which updateContent treats as "do not rebuild lists".
     */
    fun getPlayStatus(): Int {
        return this.currentContent?.playStatus ?: 0
    }

    /**
     * Equal versions are accepted and a missing local content counts as version 0; with local
     * version 5, incoming 5 is applied while incoming 4 is logged and ignored.
     */
    fun applyContentIfNewer(content: GuestShowdownContent?, source: String) {
        if (content != null) {
            val localVersion = this.currentContent?.version ?: 0L
            if (content.version >= localVersion) {
                this.updateContent(content, source)
                return
            }
        }
        Logger.info(this.getLogTag(), "ignore update source=$source")
    }

    /**
     * Replaces the stored content, notifies listeners and, for message sources, rebuilds the lists
     * from runningPlayUsers.
     */
    open fun updateContent(content: GuestShowdownContent?, source: String) {
        Logger.debug(this.getLogTag(), "updateContent before comparing, source=$source content=${content?.let {
            GsonHolder.toJson(it)
        }}")
        // Identical content, including null over null, returns here, so listeners are not notified
        // twice for the same content.
        if (content == this.currentContent) {
            return
        }
        Logger.debug(this.getLogTag(), "updateContent after comparing, source=$source content=${content?.let {
            GsonHolder.toJson(it)
        }}")
        val previousPlayStatus = this.currentContent?.playStatus ?: 0
        val currentPlayStatus = content?.playStatus ?: 0
        // Status 4 followed by 1 counts as a restart: scores and the start and calculating times
        // are reset before the new content is stored, while readyTime is left alone.
        if (previousPlayStatus == 4 && currentPlayStatus == 1) {
            Logger.debug(this.getLogTag(), "checkIsStartAgain: start again")
            this.userScoreMap.clear()
            this.startTime = 0L
            this.calculatingTime = 0L
            this.dataChannel?.bG2(GuestShowdownReStartEvent::class.java)
        }
        this.currentContent = content
        this.contentListeners.forEach { it.onShowdownUpdate(this.currentContent) }

        // Skipped for the SEI path and for statuses 5 and 0; clearCache passes null content
        // (status 0), so it leaves the winner and loser lists as they are.
        if (source != "parse_sei" && this.getPlayStatus() != 5 && this.getPlayStatus() != 0) {
            val winnerUidListFromIM = arrayListOf<Long>()
            val loserUidListFromIM = arrayListOf<Long>()
            val playerListFromIM = arrayListOf<Pair<Long, Int>>()

            // When runningPlayUsers is null the lists stay empty and are still pushed, which
            // clears the previous players, winners and losers.
            val sortedUsers = this.currentContent?.runningPlayUsers?.let {
                ListUtils.sorted(compareBy<GuestShowdownUser> { user -> user.aceMark }, it)
            }

            if (sortedUsers != null) {
                for (user in sortedUsers) {
                    playerListFromIM.add(Pair(user.userId, user.userTag))
                    this.updateScore(user.userId, user.score, source)
                    // tag 2 marks a winner, tag 3 a loser
                    when (user.userTag) {
                        2 -> {
                            winnerUidListFromIM.add(user.userId)
                        }
                        3 -> {
                            loserUidListFromIM.add(user.userId)
                        }
                    }
                }
            }
            this.updatePlayerList(playerListFromIM)
            this.updateWinnerAndLoserLists(winnerUidListFromIM, loserUidListFromIM)
        }
    }

    /**
     * Resets the timers and scores, then stores null content through updateContent so listeners
     * are told the content is gone unless it already was null.
     */
    open fun clearCache() {
        this.userScoreMap.clear()
        this.readyTime = 0L
        this.startTime = 0L
        this.calculatingTime = 0L
        this.updateContent(null, "clearCache")
    }

    abstract fun onContentChanged(content: GuestShowdownContent?, playStatus: Int, isFinalStatus: Boolean, msg: String)

    abstract fun getLogTag(): String

    /**
     * Winners and losers are checked independently, so one list can be refreshed and announced
     * without the other.
     */
    fun updateWinnerAndLoserLists(
        winnerUidListFromIM: List<Long>,
        loserUidListFromIM: List<Long>
    ) {
        // The size comparison also triggers re-resolution when the user list has fallen out of
        // step with the uid list, even if the uids are unchanged.
        if (this.winnerUidList != winnerUidListFromIM ||
            this.winnerUidList.size != this.winnerUserList.size) {
            this.winnerUidList = winnerUidListFromIM
            // Unresolved ids stay as null entries, which keeps this list the same length as the
            // uid list.
            this.winnerUserList = ListUtils.immutableCopy(winnerUidListFromIM.map { this.getUserInfo(it) })
            this.dataChannel?.Py0(
                GuestShowdownWinnerListUpdatedEvent::class.java,
                this.winnerUidList
            )
            FanTicketUtils.logMessage(this.getLogTag(), "winnerListUpdated: ${winnerUidListFromIM}")
        }
        if (this.loserUidList != loserUidListFromIM ||
            this.loserUidList.size != this.loserUserList.size) {
            this.loserUidList = loserUidListFromIM
            this.loserUserList = ListUtils.immutableCopy(loserUidListFromIM.map { this.getUserInfo(it) })
            this.dataChannel?.Py0(
                GuestShowdownLoserListUpdatedEvent::class.java,
                this.loserUidList
            )
            FanTicketUtils.logMessage(this.getLogTag(), "loserListUpdated: ${loserUidListFromIM}")
        }
    }

    /**
     * The new total replaces the stored one; the previous score is only read for the log.
     */
    fun updateScore(userId: Long, matchTotalScore: Long, source: String) {
        val previousScore = this.userScoreMap[userId] ?: 0L
        Logger.info(this.getLogTag(), buildString {
            append("updateScore userId=")
            append(userId)
            append(" matchTotalScore=")
            append(matchTotalScore)
            append(" previousScore=")
            append(previousScore)
            append(" source=")
            append(source)
        })
        this.userScoreMap[userId] = matchTotalScore
        // The favorite handler gets the new total on a background task, so this call does not wait
        // for it.
        PlatformScheduler.instance.runInBackground { GuestShowdownFavoriteHandler.handleFavoriteChanged(userId, matchTotalScore) }
    }

    /**
     * Builds the content request and adds a millisecond timeout on the IO scheduler only when
     * timeoutMs is positive; zero or a negative value adds none here.
     */
    fun requestContent(
        request: GuestShowdownGetContentParams,
        timeoutMs: Long
    ): _0sik<ApiResponse<GuestShowdownGetContentResponse.ResponseData>> {
        var result = ServiceLocator.getInstance().getService(IGuestShowdownApi::class.java).getContent(request)
        if (timeoutMs > 0L) {
            val unit = TimeUnit.MILLISECONDS
            val scheduler = IoScheduler.getScheduler()
            _0WWZ.LIZ(unit, "unit is null")
            _0WWZ.LIZ(scheduler, "scheduler is null")
            result = _0sk0(result, timeoutMs, unit, scheduler)
        }
        // The lambda given to LJIILL logs the serialized anchorShowdown, and the one given to
        // LJIIL logs the throwable.
        return result.chain(getLogTag(), "requestGetContent")
            .LJIILL { data ->
                val anchorShowdown = data?.data?.anchorShowdown?.let { AbsInfoSerializer.serialize(it) }
                Logger.info(this.getLogTag(), "data guestshowdown requestGetContent success: ${anchorShowdown}")
            }
            .LJIIL { throwable -> Logger.error(this.getLogTag(), "requestGetContent fail, throwable: ", throwable) }
            .LJFF(IoMainSchedulerTransformer())
    }
}
