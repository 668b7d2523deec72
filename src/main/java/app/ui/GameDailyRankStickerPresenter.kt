/*
 * Drives the game daily rank sticker: it decides whether the sticker may appear, builds
 * RankStickerState models from rank update messages and entrance responses, and publishes them
 * through the data channel with a countdown. onCreate sets the tick interval and hands the
 * presenter to dataChannel. After that, onEntranceUpdated seeds models from entrances and starts
 * ticking once. onRank then refreshes rank and score while keeping the current model's reset time,
 * window and schedule. publishModel is the shared path that checks for conflicts, computes
 * scheduledAt and sets currentModel, while handler holds delayed work until onDestroy clears it.
 */
package app.ui

import runnables.ShowRankRunnable

import com.bytedance.android.live.rank.impl.sticker.game.GameDailyRankStickerModel
import com.bytedance.android.livesdk.dataChannel.DeleteStickerChannel
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.livesetting.game.GameRankStickerSwitchSetting
import com.bytedance.android.livesdk.livesetting.gift.LiveAnchorGiftDisableSetting
import com.bytedance.android.livesdk.model.message.RankUpdateMessage
import com.bytedance.android.livesdk.model.message.common.Text
import com.bytedance.android.livesdk.rank.api.RankTypeV2
import com.bytedance.android.livesdk.rank.model.RankEntranceV3Response
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R

class GameDailyRankStickerPresenter(dataChannel: DataChannel) :
    AbstractRankCountdown<RankStickerState>(dataChannel), EntranceUpdateListener {
    override fun onCreate() {
        // Evaluates to 3600 seconds between countdown intervals.
        intervalSeconds = 60 * 60
        // Passes this instance to dataChannel with DailyRankControllerKey2 as the key class,
        // before any rank data arrives.
        dataChannel.SS0(DailyRankControllerKey2::class.java, this)
    }

    override fun onDestroy() {
        // Passing null removes every pending callback and message on handler, including a
        // ShowRankRunnable that tryShow posted with a one second delay, so it cannot run after
        // destruction.
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Acts as the eligibility gate used by tryShow, onRank and onEntranceUpdated. Anchors need
     * GameRankStickerSwitchSetting on, a room in screen record or third party mode, and anchor
     * gifts not disabled; viewers need only the room mode.
     */
    override fun isLoading(): Boolean {
        return if (isAnchor(dataChannel)) {
            // 作为主播时，需要确定榜单开关、直播模式和配置是否允许
            if (!GameRankStickerSwitchSetting.value) return false
            // Returns false unless at least one of isScreenRecord or isThirdParty is true for the
            // room value cast to Room?.
            if (!LiveModeUtils.isScreenRecord(dataChannel.cd0(
                    RoomChannel::class.java
                ) as Room?) && !LiveModeUtils.isThirdParty(
                    dataChannel.cd0(
                        RoomChannel::class.java
                    ) as Room?
                )
            ) return false
            // Last anchor condition: the result is true only when LiveAnchorGiftDisableSetting is
            // off.
            !LiveAnchorGiftDisableSetting.getValue()
        } else {
            // 作为观众时，判断直播模式即可
            if (!LiveModeUtils.isScreenRecord(dataChannel.cd0(RoomChannel::class.java) as Room?)
                && !LiveModeUtils.isThirdParty(dataChannel.cd0(RoomChannel::class.java) as Room?)
            ) return false
            true
        }
    }

    /**
     * Runs only for an anchor whose sticker is active. The result is mapped to a removal label for
     * RankStickerLogger, and any RankResult other than the three listed gives an empty label. Then
     * 12 is sent on DeleteStickerChannel, and only ACTIVE also shows the toast.
     */
    override fun onRankLoaded(f: RankResult) {
        if (!isAnchor(dataChannel) || !isActive()) return

        val removeStr = when (f) {
            RankResult.ACTIVE -> {
                "active"
            }
            RankResult.REPLACE -> {
                "replace"
            }
            RankResult.PASSIVE -> {
                "passive"
            }
            else -> ""
        }
        RankStickerLogger.gameDailyRemoveType = removeStr
        dataChannel.nU(DeleteStickerChannel::class.java, 12)
        if (f == RankResult.ACTIVE) {
            ToastUtils.showToast(R.string.wxl)
        }
    }

    override fun canShowNow(): Boolean {
        // Reads the boolean stored under the gameDailyKey cache key.
        return RankCacheKeys.gameDailyKey.get()
    }

    override fun isEnabledNow() = StickerSettings.isEnabled

    /**
     * Refuses when the caller is not an anchor, isLoading fails, the sticker is already active, or
     * the daily opt-out switch is not RANK_SWITCH_STATUS_ON. In the pair from checkSwitchState, a
     * true first element refuses the show; otherwise the second element picks between running
     * ShowRankRunnable now and posting it on handler after 1000 ms. Returns true once the runnable
     * has run or been posted.
     */
    override fun tryShow(isActive: Boolean): Boolean {
        if (!isAnchor(dataChannel) || !isLoading() || this.isActive()) return false
        if (OptOutChecker.dailySwitchStatus(dataChannel) != RankSwitchSetting.RANK_SWITCH_STATUS_ON.value.toInt()) return false

        val checkResult = RankStickerUtils.checkSwitchState(dataChannel, isActive, RankTypeV2.LJIILJJIL)
        if (checkResult.first) return false
        else {
            val runnable = ShowRankRunnable(this, isActive, 9)
            if (!checkResult.second) {
                runnable.run()
            } else {
                ViewUtils.postDelayed(1000L, handler, runnable)
            }
        }
        return true
    }

    /**
     * Live updates are applied only after a model exists, because resetTime, windowSize and
     * scheduledAt are copied from currentModel; without one the message is dropped. Each update of
     * the daily rank type becomes a new state published with fromEntrance false.
     */
    override fun onRank(message: RankUpdateMessage) {
        if (!isLoading()) return
        val currentModel = this.currentModel ?: return
        val updates = message.updates ?: return
        for (update in updates) {
            val rankType = update.rankType
            if (rankType != RankTypeV2.LJIILJJIL.type) continue
            // With StickerSettings enabled the sticker-specific gap text is used, otherwise the
            // general gap text; both are null when affiliatedInfo is missing.
            val stickerGapDesc: Text? = if (StickerSettings.isEnabled) {
                update.affiliatedInfo?.stickerGapDesc
            } else {
                update.affiliatedInfo?.gapDesc
            }
            val affiliatedInfo = update.affiliatedInfo
            // Falls back to update.ownRank when no settle rank is present, while the show duration
            // and settle timestamp default to 0.
            val ownerSettleRank = affiliatedInfo?.settleInfo?.ownerSettleRank ?: update.ownRank
            val stickerSettleShowDuration = affiliatedInfo?.stickerSettleShowDuration ?: 0L
            val rankSettleTimestamp = affiliatedInfo?.settleInfo?.rankSettleTimestamp ?: 0L
            val windowSize = currentModel.windowSize
            // Keeps the countdown window of the current model and takes rank and score from the update
            val pendingModelReceived = RankStickerState(
                RankTypeResolver.resolve(rankType, 0),
                update.ownRank,
                stickerGapDesc,
                currentModel.resetTime,
                windowSize,
                update.currentScore,
                currentModel.scheduledAt,
                ownerSettleRank,
                RankStickerUtils.classInfoFromUpdate(update.affiliatedInfo, update.classInfo),
                null,
                update.affiliatedInfo?.stickerTrackParam
            )
            // A state whose resetTime or windowSize is 0 or less has no usable countdown window
            // and is not published.
            if (pendingModelReceived.resetTime > 0L && windowSize > 0L) {
                publishModel(
                    pendingModelReceived,
                    stickerSettleShowDuration,
                    rankSettleTimestamp,
                    false
                )
            }
        }
    }

    /**
     * Seeds models from the entrance response. Each entrance of the daily rank type becomes a
     * state with its own resetTime and windowSize and a scheduledAt of 0, published with
     * fromEntrance true.
     */
    override fun onEntranceUpdated(responses: MutableList<RankEntranceV3Response.EntranceGroup>) {
        if (!isLoading()) return
        for (group in responses) {
            for (entrance in group.data.entrances) {
                val rankType = entrance.rankType
                if (rankType != RankTypeV2.LJIILJJIL.type) continue
                val affiliatedContent = entrance.affiliatedContent
                val ownerSettleRank = affiliatedContent?.settleInfo?.ownerSettleRank ?: entrance.ownerRankIdx
                val stickerSettleShowDuration = affiliatedContent?.stickerSettleShowDuration ?: 0L
                // delayMillis is overwritten for every matching entrance, even one later skipped
                // for an invalid window, and updateGroupStatus reads it.
                delayMillis = stickerSettleShowDuration
                val rankSettleTimestamp = affiliatedContent?.settleInfo?.rankSettleTimestamp ?: 0L
                val stickerGapDesc: Text? = if (StickerSettings.isEnabled) {
                    affiliatedContent?.stickerGapDesc
                } else {
                    affiliatedContent?.gapDesc
                }
                val windowSize = entrance.windowSize
                val newState = RankStickerState(
                    RankTypeResolver.resolve(rankType, 0),
                    entrance.ownerRankIdx,
                    stickerGapDesc,
                    entrance.resetTime,
                    windowSize,
                    entrance.currentScore,
                    0L,
                    ownerSettleRank,
                    RankStickerUtils.classInfoFromEntrance(entrance),
                    null,
                    entrance.affiliatedContent?.stickerTrackParam
                )
                if (newState.resetTime > 0L && windowSize > 0L) {
                    publishModel(
                        newState,
                        stickerSettleShowDuration,
                        rankSettleTimestamp,
                        true
                    )
                    // started lets scheduleTick run only on the first valid publish; later
                    // entrance updates only republish.
                    if (!started) {
                        started = true
                        scheduleTick()
                    }
                }
            }
        }
    }

    override fun onRefreshModel() {
        // Promotes pendingModel to currentModel and sends it again, but only when a pending model
        // exists and StickerSettings is enabled.
        val currentModel = pendingModel
        if (currentModel == null || !StickerSettings.isEnabled) return
        this.currentModel = currentModel
        dataChannel.nU(GameDailyRankStickerModel::class.java, currentModel)
    }

    /**
     * Ignores null text or a missing model. Sets settleScene to 2 when settle info exists, stores
     * the text, and moves scheduledAt to now plus delayMillis, so now 1,000,000 with delayMillis
     * 5,000 gives 1,005,000; refreshTick is then called.
     */
    override fun updateGroupStatus(text: String?) {
        text ?: return
        val currentModel = this.currentModel ?: return
        val info = currentModel.settleInfo
        info?.settleScene = 2
        currentModel.statusText = text
        currentModel.scheduledAt = TimeUtils.now() + this.delayMillis
        refreshTick()
    }

    /**
     * Sets settleScene to 1 and puts the x2u string resource in statusText. Unlike
     * updateGroupStatus, it leaves scheduledAt unchanged and does not call refreshTick.
     */
    override fun onCancel() {
        val currentModel = this.currentModel ?: return
        val info = currentModel.settleInfo
        info?.settleScene = 1
        currentModel.statusText = DisplayUtils.getStringResource(R.string.x2u)
    }

    /**
     * Shared publish path for onRank and onEntranceUpdated. A model equal to currentModel is
     * skipped, and resolveStickerConflict must return true for the new model to replace the
     * current one. computeDelay receives the settle show duration, the settle timestamp passed as
     * keepScheduledTime, and the source flag. Its result overwrites model.scheduledAt before the
     * model becomes currentModel and is sent to dataChannel with GameDailyRankStickerModel, after
     * which refreshTick runs.
     */
    fun publishModel(model: RankStickerState, delay: Long, keepScheduledTime: Long, fromEntrance: Boolean) {
        if (currentModel != model) {
            if (RankStickerUtils.resolveStickerConflict(
                    dataChannel,
                    RankTypeV2.LJIILJJIL,
                    isActive(),
                    model,
                    this@GameDailyRankStickerPresenter.currentModel
                )
            ) {
                val delayTime = AbstractRankCountdown.computeDelay(
                    model,
                    RankTypeV2.LJIILJJIL,
                    delay,
                    keepScheduledTime,
                    fromEntrance
                )
                model.scheduledAt = delayTime
                this@GameDailyRankStickerPresenter.currentModel = model
                dataChannel.nU(GameDailyRankStickerModel::class.java, model)
                refreshTick()
            }
        }
    }
}
