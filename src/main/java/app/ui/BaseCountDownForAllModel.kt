/*
 * Keeps the client-side state of a countdown-for-all play: the current content, its status,
 * per-user scores and ranks, the top-ranked user and the banner resource id. Start, rank-sync and
 * end messages, plus pulled content, all pass through applyContentUpdate, which drops older
 * versions and hands newer content to updateContent. updateContent returns early when nothing
 * relevant changed; otherwise it updates the status, scores, banner data and duration, and posts
 * events on the data channel. When the status moves to 1 or 2, it arms delayed re-fetches through
 * requestPlayContent in case the next message never arrives; the end and rank-sync messages cancel
 * them.
 */
package app.ui

import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.common.PlayMaskEffectUpdateChannel
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.common.PlayMaskScoreUpdateEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.countdownforall.ICountDownForAllApi
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.countdownforallv2.common.event.CountDownForAllAtLeastOneUsersReachTargetEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.countdownforallv2.common.event.CountDownForAllRankSyncEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.countdownforallv2.common.event.CountDownForAllV2ContentChangeEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.countdownforallv2.common.event.CountDownForAllV2PlayBannerChangeEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.countdownforallv2.common.event.CountDownForAllV2SelfReachTargetEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.countdownforallv2.common.event.CountDownForAllV2StatusChangeEvent
import com.bytedance.android.live.liveinteract.multilive.model.CountdownForAllGetContentParams
import com.bytedance.android.live.liveinteract.multilive.model.GetFanTicketContentParams
import com.bytedance.android.livesdk.model.message.FanTicketRoomNoticeContent
import com.bytedance.android.livesdk.model.message.UserFanTicket
import com.bytedance.android.livesdk.sei.SeiAppData
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.collections.ListProtector

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

import webcast.data.multi_guest_play.CountdownForAllContent

/**
 * Subclasses supply logTag and may override updateContent. dataChannel may be null; then every
 * event post is skipped, but the local state is still updated.
 */
internal abstract class BaseCountDownForAllModel(private val dataChannel: DataChannel?) : CountdownForAllListener {

    // < userId to score >
    private val userScores = ConcurrentHashMap<Long, Long>()
    /**
     * Cleared and rebuilt on each accepted fan-ticket notice and each changed content, so a user
     * missing from the latest batch loses their rank entry.
     */
    private val userRanks = ConcurrentHashMap<Long, Int>()

    /**
     * Written only by updateContent. It is read from getters and delayed timer callbacks, which
     * can run on other threads.
     */
    @Volatile // < 游戏内容 >
    private var currentContent: CountdownForAllContent? = null
    /**
     * Starts at 0 and is written only in updateContent; playStatus reads the current value through
     * the shared flow.
     */
    private val playStatusState = StateFlowSymbols.of<Int>(0)
    val playStatusFlow = playStatusState.buildSharedFlow()
    val playStatus: Int
        get() = playStatusFlow.value

    abstract val logTag: String

    /**
     * Stores the last value from getResourceIdForScore and starts empty; updateResourceId compares
     * against it, and its lambda stores the new value.
     */
    var channelId = ""

    // < rank1User >
    private var currentRankUser: User? = null //排名第一的用户
    /**
     * Counts how many more fan-ticket notices may trigger a content fetch while the status is 0.
     * It drops by one per such notice, even when no ticket passes the user id check.
     */
    var imLostProtectRetryCount = CountdownConfigHelper.config.startIMLostProtectRetryCount //starttimeMsg丢失容灾重试次数

    /**
     * Holds the subscriptions from requestFanTicketContent and requestPlayContent; the bag is
     * created on first use.
     */
    val requestManager = LazyFactory.createLazy { DisposableBag() }
    /**
     * Built with the data channel and this model, which implements CountdownForAllListener.
     */
    private val requestHandler = CountdownMessageBinder(dataChannel, this)
    val seiDataHolder = SeiDataHolder<SeiAppData>()

    // < 游戏开始后经过的时间 >
    val remainingDuration: Long
        get() {
            // Reads the volatile field once, so a concurrent update can't swap the content between
            // the null check and its use.
            val content = currentContent
            if (content != null) {
                val startTime: Long = content.startTime
                val audienceDelay: Long
                // Audience clocks are shifted by the measured network delay; other roles use no
                // shift.
                if (CountdownForAllUtil.isAudienceRole) {
                    Logger.info(
                        "BaseCountDownForAllV2Model",
                        "audienceDelay=${TimeFormatterUtil.networkDelay}"
                    )
                    audienceDelay = TimeFormatterUtil.networkDelay
                } else {
                    Logger.info("BaseCountDownForAllV2Model", "notAudienceDelay=0")
                    audienceDelay = 0L
                }

                // Yields the time elapsed since startTime, floored at 0, in the units of
                // TimeUtils.now and startTime. Example: now 10000, delay 300, start 9000 gives
                // 700; now 9100 gives -200, which returns 0.
                if (TimeUtils.now() + audienceDelay > startTime) {
                    val remTime = TimeUtils.now() - audienceDelay - startTime
                    if (remTime < 0) return 0L
                    return remTime
                }
            }

            return 0L
        }

    /**
     * Updated from playConfig.duration in updateContent. A change here is what makes the banner
     * event carry the new duration.
     */
    var duration = 0L // < 游戏时长 >

    // 如果设置了策略(且不为0)，端上会有定时任务要更新本地状态，定时任务可被服务器状态覆盖
    var useClientBackupDelay = false
    /**
     * Set from the end message before its content is applied, so it already holds the new status
     * while updateContent runs.
     */
    @Volatile
    var endPlayStatus: Int = 0 //结束消息中的游戏状态
    /**
     * Delayed fallback fetches armed in updateContent. Each is disposed before it is re-armed, and
     * the matching end or rank-sync message disposes it.
     */
    var endBackupTask: Disposable? = null
    var rankSyncBackupTask: Disposable? = null

    /**
     * 收到FanTicket消息
     */
    final override fun onFanTicketNotice(fanTicketRoomNoticeContent: FanTicketRoomNoticeContent) {
        // Notice versions are tracked apart from the content version. A notice with a version
        // equal to the last one still passes; only a lower one is dropped.
        if (fanTicketRoomNoticeContent.version < lastContentVersion) {
            return
        }
        val userFanTickets = fanTicketRoomNoticeContent.userFanTicket
        if (userFanTickets == null) {
            return
        }

        val audienceUserFanTickets: MutableList<UserFanTicket> = ArrayList<UserFanTicket>()
        for (userFanTicket in userFanTickets) {
            val userId = userFanTicket.userId
            // Only tickets whose user id passes ResponseChecker are used, for the fetch, the
            // scores and the banner alike.
            if (ResponseChecker.isValidUserId(userId)) {
                audienceUserFanTickets.add(userFanTicket)
            }
        }

        // Recorded after the null check, so a notice without tickets doesn't advance the version.
        lastContentVersion = fanTicketRoomNoticeContent.version
        // 游戏未开始，成员收到了fanTicket消息，用backup容灾
        if (playStatus == 0 && imLostProtectRetryCount > 0 && !CountdownForAllUtil.isAudienceRole) {
            // Fires only while the status is 0, retries remain and the user is not an audience
            // member. It fetches the play from the first valid ticket, using playId 0 when that
            // ticket has no playInfo. A thrown error is logged, so scoring below still runs.
            imLostProtectRetryCount--
            try {
                if (audienceUserFanTickets.isNotEmpty()) {
                    val playId = audienceUserFanTickets[0].playInfo?.playId ?: 0L
                    requestPlayContent(
                        playId,
                        "start_im_backup",
                        null
                    )
                }
                Logger.debug(logTag, "backup when receive FanTicketMsg and current status is idle")
            } catch (e: Throwable) {
                Logger.error(logTag, e)
            }
        }

        // Ranks are rebuilt from this notice alone, replacing those from the previous content.
        userRanks.clear()
        var atLeastOneUserReachTarget = false
        for (userFanTicket in audienceUserFanTickets) {
            updateUserScore(
                userFanTicket.userId,
                userFanTicket.playInfo?.score ?: 0,
                "onFanTicketMessageReceived"
            )
            userFanTicket.playInfo?.let {
                userRanks[userFanTicket.userId] = it.rank
            }

            // The target counts as reached only when it is at least 1. Example: target 100 with
            // score 120 sets the flag; target 0 never does.
            val score = userFanTicket.playInfo?.score ?: 0
            var targetScore = 0L
            if (currentContent != null && currentContent!!.playConfig != null) {
                targetScore = currentContent!!.playConfig?.targetScore ?: 0L
                if (1 <= targetScore && targetScore <= score) {
                    atLeastOneUserReachTarget = true
                }
            }
            // For the current user, and only while the content status is 1 or 2, it posts 1 when
            // the score meets the target, else 0. When playConfig is missing, targetScore stays 0,
            // so any non-negative score posts 1.
            if (userFanTicket.userId == UserService.getInstance().user().currentUserId) {
                if (currentContent?.playStatus == 1 || currentContent?.playStatus == 2) {
                    if (score >= targetScore) {
                        dataChannel?.Py0(
                            CountDownForAllV2SelfReachTargetEvent::class.java,
                            1
                        )
                    } else {
                        dataChannel?.Py0(
                            CountDownForAllV2SelfReachTargetEvent::class.java,
                            0
                        )
                    }
                }
            }
            // 底部 Banner
            val top1Changed = userFanTicket.playInfo?.rank == 1
            // A ticket at rank 1 updates the stored top user and resource id through helpers that
            // report a change. The banner event is posted only if one of them did. Several rank-1
            // tickets are handled in order.
            if (top1Changed) {
                val user = CountdownForAllUtil.getUserById(userFanTicket.userId)
                if (user != null) {
                    val nameChanged = CountdownForAllUtil.setTop1User(currentRankUser, user) {
                        currentRankUser = user
                    }
                    val resId = getResourceIdForScore(userFanTicket.playInfo?.score ?: 0)
                    val resChanged =
                        CountdownForAllUtil.updateResourceId(channelId, resId) {
                            channelId = resId
                        }
                    if (!nameChanged && !resChanged) continue
                    dataChannel?.Py0(
                        CountDownForAllV2PlayBannerChangeEvent::class.java, 0L
                    )
                }
            }
        }

        // Posted once per notice, after all tickets, whenever at least one ticket met a positive
        // target.
        if (atLeastOneUserReachTarget) {
            dataChannel?.bG2(CountDownForAllAtLeastOneUsersReachTargetEvent::class.java)
        }

        // Posted at the end of every notice that got past the version and null checks.
        dataChannel?.nU<PlayMaskEffectInfo>(
            PlayMaskEffectUpdateChannel::class.java,
            PlayMaskEffectInfo(1)
        )
    }

    /**
     * 排行榜同步消息
     */
    override fun onRankSyncMessage(content: CountdownForAllContent) {
        // This runs after the content is applied, so if that update moved the status to 2, the
        // rank-sync timer it just armed is disposed here as well.
        applyContentUpdate(content, "onRankSyncMessageReceived")
        rankSyncBackupTask?.dispose()
        rankSyncBackupTask = null
        dataChannel?.Py0(
            CountDownForAllRankSyncEvent::class.java,
            content
        )
    }

    /**
     * 倒计时开始
     */
    final override fun onStartMessage(content: CountdownForAllContent) {
        // Goes through the same version gate as every other message.
        applyContentUpdate(content, "onStartMessageReceived")
    }

    /**
     * 内容同步消息
     */
    final override fun onCountdownEnd(content: CountdownForAllContent) {
        // Shares the version gate, so a content sync older than the current content is only
        // logged.
        applyContentUpdate(content, "onContentSyncMessageReceived")
    }

    /**
     * 根据用户分数得到资源ID
     */
    private fun getResourceIdForScore(userScore: Long): String {
        val targetScore = currentContent?.playConfig?.targetScore ?: 0L
        val preResId = currentContent?.playConfig?.resourceId ?: ""
        // Returns the configured resource id only for a non-zero score below a positive target.
        // Example: target 100 gives the id for score 40, and "" for score 0 or 100.
        return if (targetScore > 0 && userScore < targetScore && userScore != 0L) preResId else ""
    }

    /**
     * < 游戏结束 >
     */
    final override fun onEndMessage(status: Int, content: CountdownForAllContent) {
        // The status is stored even when the content below is rejected as stale.
        endPlayStatus = status
        applyContentUpdate(content, "onEndMessageReceived")
        // The end fallback is cancelled after the content update, whether or not that update was
        // accepted.
        endBackupTask?.dispose()
        endBackupTask = null
    }

    private var lastContentVersion = 0L

    private fun applyContentUpdate(content: CountdownForAllContent?, source: String) {
        // A null content is ignored. Otherwise the version must be at least the current one, or 0
        // when there is no content. Example: with current version 5, version 5 passes and 4 is
        // only logged. Equal versions rely on updateContent's equality check.
        if (content != null && content.version >= (currentContent?.version ?: 0L)) {
            updateContent(content, source)
        } else {
            Logger.warn(logTag, "ignore update source=$source")
        }
    }

    /**
     * 拉取投票信息
     */
    fun requestFanTicketContent(source: String, isAudienceRole: Boolean) {
        val cfaApi = ServiceLocator.getInstance().getNonNullService(
            ICountDownForAllApi::class.java
        )
        // Room and channel ids come from CountdownForAllUtil at call time, not from this model's
        // fields.
        val request = GetFanTicketContentParams().also {
            it.roomId = CountdownForAllUtil.getRoomId()
            it.channelId = CountdownForAllUtil.getChannelId()
            it.audienceRole = isAudienceRole
        }
        val disposable = cfaApi.getFanTicketContent(request).wrapRequest(
            logTag,
            "requestFanTicketContentInternal, source=$source"
        )
            .compose(IoMainSchedulerTransformer())
            .doOnSuccess(Consumer { })
            .subscribe(Consumer { result ->
                if (result != null) {
                    // A non-null response starts a second request, which loads the content for the
                    // returned play id.
                    requestPlayContent(
                        result.getPlayId()!!,
                        "start_im_backup_response",
                        null
                    )
                }
            }, Consumer { t ->
                val msg = t.message ?: ""
                // Errors are only logged; no state changes and no retry follows.
                Logger.warn(
                    logTag,
                    "call getFanTicketContent error: $msg",
                    t
                )
            })
        // Kept in the lazy bag alongside the other requests.
        requestManager.value.add(disposable)
    }


    /**
     * 拉取cfa内容
     */
    fun requestCountDownContent(
        request: CountdownForAllGetContentParams,
        source: String,
    ) = ServiceLocator.getInstance().getNonNullService(
        ICountDownForAllApi::class.java
    ).getCountDownForAllContent(request).wrapRequest(
        logTag,
        "requestGetCountDownForAllContent"
    )
        .compose(IoMainSchedulerTransformer())
        .doOnSuccess(Consumer { result ->
            applyContentUpdate(result.data, source)
        })


    /**
     * 拉取curContent内容
     */
    fun requestPlayContent(playId: Long, source: String, function: ((Boolean) -> Unit)?) {
        // Logged before the request is built, so every call is traced with its source, even a call
        // that then fails.
        Logger.info(logTag, "requestGetCountDownForAllContentInternal, source: $source")
        val request = CountdownForAllGetContentParams().also {
            it.roomId = CountdownForAllUtil.getRoomId()
            it.channelId = CountdownForAllUtil.getChannelId()
            it.playId = playId
            // getType is always 1 here; the other fields come from CountdownForAllUtil and the
            // caller's playId.
            it.getType = 1
        }
        // The doOnSuccess in requestCountDownContent applies the content before this subscriber
        // runs. The callback therefore sees the content already applied, or rejected by the
        // version gate.
        val disposable = requestCountDownContent(request, source)
            .subscribe(Consumer {
               // The callback gets true on success and false on error; a null callback is skipped.
               function?.invoke(true)
            }, Consumer { t: Throwable ->
                function?.invoke(false)
                val msg = t.message ?: ""
                Logger.warn(logTag, "call getCountDownForAllContent error: $msg", t)
            })
        requestManager.value.add(disposable)
    }


    private fun updateUserScore(userId: Long, matchTotalScore: Long, source: String) {
        val previousScore = userScores[userId] ?: 0L
        Logger.warn(
            logTag,
            "updateScore " + "userId=" + userId
                    + " matchTotalScore=" + matchTotalScore
                    + " previousScore=" + previousScore
                    + " source=" + source
        )
        // Scores never go down. Example: with 50 stored, 40 is ignored and posts nothing, while 50
        // or 60 is stored and posts a PlayMaskScoreUpdateEvent again.
        if (matchTotalScore >= previousScore) {
            userScores[userId] = matchTotalScore
            dataChannel?.Py0(
                PlayMaskScoreUpdateEvent::class.java,
                PlayMaskScoreInfo(userId, matchTotalScore, 1)
            )
        }
    }

    /**
     * Also the override point for subclasses. When the new content equals the previous one,
     * nothing after the equality check runs, including events, status changes and timers.
     */
    open fun updateContent(content: CountdownForAllContent?, source: String) {
        val previousContent = currentContent
        val contentUpdated: (CountdownForAllContent?) -> Unit = {
            currentContent = content
        }

        // 比较新旧内容：玩家列表、状态、时间与配置都相同时视为未变化
        var contentEqualed = false
        // A null content equals only a null previous content. A non-null content with no previous
        // content, or with either user list null, is treated as changed.
        if (content == null) {
            contentEqualed = previousContent == null
        } else if (previousContent != null) {
            val playUsers = content.playUsers
            val previousPlayUsers = previousContent.playUsers
            // Users are compared by position, so the same users in a different order count as a
            // change. So does a different list size.
            if (playUsers != null && previousPlayUsers != null && playUsers.size == previousPlayUsers.size) {
                var usersEqualed = true
                val size = playUsers.size
                for (i in 0 until size) {
                    val user = ListProtector.get(playUsers, i)
                    val previousUser = ListProtector.get(previousPlayUsers, i)
                    if (user.userId != previousUser.userId || user.linkmicId != previousUser.linkmicId
                        || user.score != previousUser.score || user.rank != previousUser.rank
                    ) {
                        usersEqualed = false
                        break
                    }
                }
                contentEqualed = usersEqualed &&
                        content.playId == previousContent.playId &&
                        content.playStatus == previousContent.playStatus &&
                        content.startTime == previousContent.startTime &&
                        content.endTime == previousContent.endTime &&
                        content.playConfig?.duration == previousContent.playConfig?.duration &&
                        content.playConfig?.targetScore == previousContent.playConfig?.targetScore &&
                        content.playConfig?.resourceId == previousContent.playConfig?.resourceId
            }
        }

        if (!contentEqualed) {
            // The content is stored before the status and banner work below, so currentContent
            // reads later in this method see the new value.
            contentUpdated(content)
            Logger.info("cfaUtil", "set contentLiveData: $content")
        } else {
            return
        }


        // 游戏开始或游戏结束 需要更新gameStatusLiveData
        val currentStatus = content?.playStatus ?: 0
        // Captured before the state is written, so the status event can carry the old and new
        // values.
        val previousStatus = playStatus
        val statusUpdated: (Int) -> Unit = {
            playStatusState.value = currentStatus
        }
        val shouldDispatch4 = currentStatus != previousStatus
        if (shouldDispatch4) {
            statusUpdated(currentStatus)
            // Status 1 starts recording and signals AbilityState2.START for this scene; status 3
            // stops recording and signals AbilityState2.END. Other statuses only update the state.
            when(currentStatus){
                1->{
                    PlayRecordHolder.getRecorder()?.startRecord("count_down_for_all")
                    LinkMicAbilityProvider.getRegistry()?.notifySceneChange(
                        AbilityState2.START, "count_down_for_all" )
                }
                3->{
                    PlayRecordHolder.getRecorder()?.stopRecord("count_down_for_all")
                    LinkMicAbilityProvider.getRegistry()
                        ?.notifySceneChange(AbilityState2.END, "count_down_for_all")
                }

            }
            Logger.info("cfaUtil", "set statusLiveData: $currentStatus")
        }

        // 底部bar
        var winnerUser: User? = null
        var winnerScore: Long = 0

        // If several users have rank 1, the last one in the list becomes the winner. With no
        // rank-1 user, the winner is null and the score is 0, so the resource id becomes "".
        if (content != null) {
            val playUsers = content.playUsers
            if (playUsers != null) {
                for (playUser in playUsers) {
                    if (playUser.rank == 1) {
                        winnerUser = playUser.user
                        winnerScore = playUser.score
                    }
                    //当前用户是否达到目标分数
                    if (playUser.userId == UserService.getInstance().user().currentUserId) {
                        val userScore = playUser.score
                        val targetScore = content.playConfig?.targetScore ?: 0L
                        if (content.playStatus == 1 || content.playStatus == 2) {
                            if (userScore >= targetScore) {
                                dataChannel?.Py0(
                                    CountDownForAllV2SelfReachTargetEvent::class.java,
                                    1
                                )
                            } else {
                                dataChannel?.Py0(
                                    CountDownForAllV2SelfReachTargetEvent::class.java,
                                    0
                                )
                            }
                        }
                    }
                }
            }
        }

        // The helper returns whether it replaced the stored top user; a null winner is passed to
        // it as well.
        val nameChanged = CountdownForAllUtil.setTop1User(currentRankUser, winnerUser) {
            currentRankUser = winnerUser
        }

        val resId = getResourceIdForScore(winnerScore)
        val resChanged = CountdownForAllUtil.updateResourceId(channelId, resId) {
            channelId = resId
        }

        // A missing playConfig sets the duration to 0. timeStamp takes the new duration only when
        // the duration changed.
        val newDuration = content?.playConfig?.duration ?: 0L
        var durationChanged = false
        var timeStamp = 0L
        val durationUpdated: (Long) -> Unit = {
            duration = newDuration
            timeStamp = newDuration
        }
        if (duration != newDuration) {
            durationUpdated(newDuration)
            Logger.info("cfaUtil", "set duration: $newDuration")
            durationChanged = true
        }
        // Posted for every changed content, whether or not the banner or status changed.
        dataChannel?.Py0(
            CountDownForAllV2ContentChangeEvent::class.java,
            currentContent
        )

        // Every listed user's score passes through updateUserScore, so a lower score in newer
        // content doesn't overwrite a higher one stored earlier.
        userRanks.clear()
        val latestContent = currentContent
        if (null != latestContent && null != latestContent.playUsers) {
            for (playUser in latestContent.playUsers) {
                updateUserScore(playUser.userId, playUser.score, source)
                userRanks[playUser.userId] = playUser.rank
            }
        }

        // Example: when the duration goes from 0 to 60, the banner event carries 60. When only the
        // top user or resource id changed, it carries 0.
        val context = if ((nameChanged || resChanged || durationChanged)) {
            timeStamp
        } else {
            0
        }

        if ((nameChanged || resChanged || durationChanged)) {
            dataChannel?.Py0(
                CountDownForAllV2PlayBannerChangeEvent::class.java, context
            )
        }

        // playStatus already holds the new value here, so the pair is (old, new).
        if (shouldDispatch4) {
            dataChannel?.Py0(
                CountDownForAllV2StatusChangeEvent::class.java,
                Pair(previousStatus, playStatus)
            )
            when (playStatus) {
                1 -> {
                    // 倒计时结束IM丢失容灾
                    val endDelayTime = CountdownConfigHelper.config.endIMLostProtectBackupDelayTime
                    val playDuration = currentContent?.playConfig?.duration
                    // Only for non-audience roles, with a positive delay and a known duration. The
                    // fetch fires after delay plus duration seconds; delay 5 with duration 60
                    // fetches after 65 seconds.
                    if (endDelayTime > 0 && playDuration != null && !CountdownForAllUtil.isAudienceRole) {
                        endBackupTask?.dispose()
                        endBackupTask = null
                        endBackupTask = Observable.just(1)
                            .delay(endDelayTime + playDuration, TimeUnit.SECONDS)
                            .doOnNext {
                                requestPlayContent(currentContent?.playId ?: 0L, "end_im_backup", null)
                            }
                            .subscribe()
                    }
                }

                2 -> {
                    // 排行榜同步IM丢失容灾
                    val delayTime = if (useClientBackupDelay) {
                        CountdownConfigHelper.config.rankSyncIMLostProtectStateChangeByClientBackupDelayTime
                    } else {
                        CountdownConfigHelper.config.rankSyncIMLostProtectStateChangeByIMBackupDelayTime
                    }
                    if (delayTime > 0 && !CountdownForAllUtil.isAudienceRole) {
                        rankSyncBackupTask?.dispose()
                        rankSyncBackupTask = null
                        rankSyncBackupTask = Observable.just(1)
                            .delay(delayTime.toLong(), TimeUnit.SECONDS)
                            .doOnNext {
                                // The play id is read when the timer fires, so a newer content in
                                // between changes which play is fetched.
                                requestPlayContent(currentContent?.playId ?: 0L, "rank_sync_im_backup", null)
                            }
                            .subscribe()
                    }
                }
            }
        }
    }
}
