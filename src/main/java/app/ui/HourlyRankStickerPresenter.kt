/*
 * Drives the hourly rank sticker along the same path as the daily presenter, but with its own rank
 * type, key class, delete code and eligibility rule. onCreate sets a ten minute interval and hands
 * the presenter to dataChannel, and entrance responses seed the first model and start the tick
 * once. Rank update messages then republish rank and score inside the current model's window, all
 * through publishModel. It also overrides getExtraDelay with a per-type value.
 */
package app.ui

import runnables.ShowRankRunnable

import com.bytedance.android.live.rank.impl.sticker.hourly.HourlyRankStickerModelChannel
import com.bytedance.android.livesdk.dataChannel.DeleteStickerChannel
import com.bytedance.android.livesdk.livesetting.gift.LiveAnchorGiftDisableSetting
import com.bytedance.android.livesdk.model.message.RankUpdateMessage
import com.bytedance.android.livesdk.model.message.common.Text
import com.bytedance.android.livesdk.rank.api.RankTypeV2
import com.bytedance.android.livesdk.rank.model.RankEntranceV3Response
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R

/** 整点排行榜贴纸广播驱动 */
class HourlyRankStickerPresenter(dataChannel: DataChannel) :
    AbstractRankCountdown<RankStickerState>(dataChannel), EntranceUpdateListener {

    override fun onCreate() {
        // Evaluates to 600 seconds between countdown intervals.
        intervalSeconds = 10 * 60
        // Passes this instance to dataChannel with HourlyRankControllerKey as the key class.
        dataChannel.SS0(HourlyRankControllerKey::class.java, this)
    }

    override fun onDestroy() {
        // Clears every pending callback and message on handler, including a delayed
        // ShowRankRunnable from tryShow.
        handler.removeCallbacksAndMessages(null)
    }

    override fun isLoading(): Boolean {
        // Returns false while IndexStore.value is 0 or anchor gifts are disabled, for anchors and
        // viewers alike. Otherwise && binds tighter than ||, so the result is true when a non-null
        // room is not in capture mode, or whenever the sticker list is enabled; a null room with
        // the list disabled gives false.
        return if (IndexStore.value == 0 || LiveAnchorGiftDisableSetting.getValue()) {
            false
        } else {
            val room = getRoom(dataChannel)
            room != null && !LiveModeUtils.isCaptureMode(room) || StickerListUtils.isStickerListEnabled(dataChannel)
        }
    }

    /**
     * Only an anchor with an active sticker logs a removal label and sends 10 on
     * DeleteStickerChannel. Results outside the three listed give an empty label, and only ACTIVE
     * shows the toast.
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
        RankStickerLogger.hourlyRemoveType = removeStr
        dataChannel.nU(DeleteStickerChannel::class.java, 10)
        if (f == RankResult.ACTIVE) {
            ToastUtils.showToast(R.string.wxl)
        }
    }

    override fun canShowNow(): Boolean {
        // Reads the boolean stored under the hourlyKey cache key.
        return RankCacheKeys.hourlyKey.get()
    }

    override fun isEnabledNow() = StickerSettings.isEnabled

    /**
     * Same gate as the daily presenter, but it uses the hourly opt-out switch and the LIZ rank
     * type. A true first element from checkSwitchState refuses the show, and a true second element
     * delays ShowRankRunnable by 1000 ms on handler instead of running it now.
     */
    override fun tryShow(isActive: Boolean): Boolean {
        if (!isAnchor(dataChannel) || !isLoading() || this.isActive()) return false
        if (OptOutChecker.hourlySwitchStatus(dataChannel) != RankSwitchSetting.RANK_SWITCH_STATUS_ON.value.toInt()) return false

        val checkResult = RankStickerUtils.checkSwitchState(dataChannel, isActive, RankTypeV2.LIZ)
        if (checkResult.first) return false
        else {
            val runnable = ShowRankRunnable(this, isActive, 10)
            if (!checkResult.second) {
                runnable.run()
            } else {
                ViewUtils.postDelayed(1000L, handler, runnable)
            }
        }
        return true
    }

    /**
     * Supplies the extra delay that RankStickerSettings holds for the LIZ rank type.
     */
    override fun getExtraDelay() = RankStickerSettings.extraDelayFor(RankTypeV2.LIZ)

    /**
     * Dropped until currentModel exists, because the new state keeps that model's resetTime,
     * windowSize and scheduledAt and takes only rank, score and texts from each LIZ update.
     */
    override fun onRank(message: RankUpdateMessage) {
        if (!isLoading()) return
        val currentModel = this.currentModel ?: return
        val updates = message.updates ?: return
        for (update in updates) {
            val rankType = update.rankType
            if (rankType != RankTypeV2.LIZ.type) continue
            val affiliatedInfo = update.affiliatedInfo
            // Settle rank falls back to update.ownRank; the duration and settle timestamp fall
            // back to 0.
            val ownerSettleRank = affiliatedInfo?.settleInfo?.ownerSettleRank ?: update.ownRank
            val stickerSettleShowDuration = affiliatedInfo?.stickerSettleShowDuration ?: 0L
            val rankSettleTimestamp = affiliatedInfo?.settleInfo?.rankSettleTimestamp ?: 0L
            val stickerGapDesc: Text? = if (StickerSettings.isEnabled) {
                affiliatedInfo?.stickerGapDesc
            } else {
                affiliatedInfo?.gapDesc
            }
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
            // Publishes only when both resetTime and windowSize are positive, with fromEntrance
            // false.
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
     * Each LIZ entrance yields a state with its own window and scheduledAt 0, published with
     * fromEntrance true.
     */
    override fun onEntranceUpdated(responses: MutableList<RankEntranceV3Response.EntranceGroup>) {
        if (!isLoading()) return

        for (group in responses) {
            for (entrance in group.data.entrances) {
                val rankType = entrance.rankType
                if (rankType != RankTypeV2.LIZ.type) continue
                val affiliatedContent = entrance.affiliatedContent
                val ownerSettleRank = affiliatedContent?.settleInfo?.ownerSettleRank ?: entrance.ownerRankIdx
                val stickerSettleShowDuration = affiliatedContent?.stickerSettleShowDuration ?: 0L
                // Overwritten for every matching entrance, including ones later rejected, and used
                // by updateGroupStatus.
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
                    // Guards scheduleTick so the tick loop is started only once per presenter.
                    if (!started) {
                        started = true
                        scheduleTick()
                    }
                }
            }
        }
    }

    override fun onRefreshModel() {
        val currentModel = pendingModel
        // Requires both a pending model and StickerSettings enabled before replacing currentModel
        // and sending it on HourlyRankStickerModelChannel.
        if (currentModel == null || !StickerSettings.isEnabled) return
        this.currentModel = currentModel
        dataChannel.nU(HourlyRankStickerModelChannel::class.java, currentModel)
    }

    /**
     * With non-null text and a model, this sets settleScene to 2 when present and stores the text.
     * It then reschedules to now plus delayMillis, so now 2,000,000 with delayMillis 3,000 gives
     * 2,003,000, and calls refreshTick.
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
     * Sets settleScene to 1 and statusText to the x2u string, without touching scheduledAt or the
     * tick.
     */
    override fun onCancel() {
        val currentModel = this.currentModel ?: return
        val info = currentModel.settleInfo
        info?.settleScene = 1
        currentModel.statusText = DisplayUtils.getStringResource(R.string.x2u)
    }

    /**
     * Skips a model equal to currentModel and any model that resolveStickerConflict rejects.
     * Otherwise computeDelay's result, derived from the show duration, the settle timestamp
     * received as scheduledAt and the source flag, replaces model.scheduledAt. The model then
     * becomes currentModel, is sent on HourlyRankStickerModelChannel, and refreshTick runs.
     */
    fun publishModel(
        model: RankStickerState,
        delay: Long,
        scheduledAt: Long,
        fromEntrance: Boolean
    ) {
        if (currentModel != model) {
            if (RankStickerUtils.resolveStickerConflict(
                    dataChannel,
                    RankTypeV2.LIZ,
                    isActive(),
                    model,
                    this@HourlyRankStickerPresenter.currentModel
                )
            ) {
                val delayTime = AbstractRankCountdown.computeDelay(
                    model,
                    RankTypeV2.LIZ,
                    delay,
                    scheduledAt,
                    fromEntrance
                )
                model.scheduledAt = delayTime
                this@HourlyRankStickerPresenter.currentModel = model
                dataChannel.nU(HourlyRankStickerModelChannel::class.java, model)
                refreshTick()
            }
        }
    }
}
