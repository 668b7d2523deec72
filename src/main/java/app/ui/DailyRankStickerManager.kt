/*
 * Maintains the daily-rank sticker model from rank entrances and live rank updates and publishes
 * it on the data channel, with no class info attached. Entrance loads create models and start the
 * tick loop once. Updates need an existing model and keep its reset time, window size and
 * schedule. commitModel applies a model only when it differs from the current one and the conflict
 * check allows, and it keeps nothing pending. The dailyStickerEnabled setting picks which gap text
 * is shown, whether onRefresh applies a pending model and what isEnabledNow reports.
 */
package app.ui

import app.lambda.StickerShowRunnable
import com.bytedance.android.live.rank.impl.sticker.daily.DailyRankStickerModelChannel
import com.bytedance.android.livesdk.dataChannel.DeleteStickerChannel
import com.bytedance.android.livesdk.livesetting.gift.LiveAnchorGiftDisableSetting
import com.bytedance.android.livesdk.model.message.RankUpdateMessage
import com.bytedance.android.livesdk.rank.api.RankTypeV2
import com.bytedance.android.livesdk.rank.model.RankEntranceV3Response
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R

class DailyRankStickerManager(channel: DataChannel) : AbstractRankCountdown<RankStickerModel>(channel), EntranceUpdateListener {

    /**
     * The interval is in seconds, so 3600 is one hour between ticks, and this manager is
     * registered under DailyRankControllerKey.
     */
    override fun onCreate() {
        intervalSeconds = 3600
        channel.register(DailyRankControllerKey::class.java, this)
    }

    /**
     * Anchor-only and only while the sticker is enabled: records the removal type for reporting
     * (empty for other results), puts 8 on DeleteStickerChannel and shows a toast only for ACTIVE.
     */
    override fun onRankLoaded(result: RankStickerErrorType) {
        val currentChannel = channel
        if (isAnchor(currentChannel) && enabled) {
            RankStickerReporter2.dailyRemoveType = when (result) {
                RankStickerErrorType.ACTIVE -> "active"
                RankStickerErrorType.PASSIVE -> "passive"
                RankStickerErrorType.REPLACE -> "replace"
                else -> ""
            }
            channel.put(DeleteStickerChannel::class.java, 8)
            if (result == RankStickerErrorType.ACTIVE) {
                ToastUtils.showText(R.string.wxl)
            }
        }
    }

    override fun tryShowPopup(showAnimation: Boolean): Boolean {
        // Requires the anchor, passing load checks, a sticker not yet enabled and the rank switch
        // on; otherwise false is returned.
        if (isAnchor(channel) && isLoading() && !enabled && OptOutChecker.rankSwitchStatus(channel) == RankSwitchSetting.RANK_SWITCH_STATUS_ON.value.toInt()) {
            val resolveShowState = RankStickerUtils.resolveShowState(channel, showAnimation, RankTypeV2.DAILY_RANK)
            // A true first flag blocks the show. A true second flag defers the runnable through a
            // 1000 ms throttle, otherwise it runs immediately, and true is returned.
            if (resolveShowState.first) return false
            val runnable = StickerShowRunnable(this, showAnimation, 8)
            if (resolveShowState.second) {
                setThrottledClick(1000L, handler, runnable)
            } else {
                runnable.run()
            }
            return true
        }
        return false
    }

    /**
     * No-op for null text or a missing model. Otherwise it sets settle scene 2 and the text and
     * reschedules delayMillis from now; with delayMillis 4000 and now T, scheduledTime becomes T +
     * 4000.
     */
    override fun updateSettleText(text: String?) {
        text?.let {
            val currentModel = currentModel ?: return@let
            currentModel.settleInfo?.settleScene = 2
            currentModel.displayText = it
            currentModel.scheduledTime = nowMillis() + delayMillis
            refreshTick()
        }
    }

    /**
     * Skipped when isLoading fails. Each daily-rank entrance produces a model, and each one
     * overwrites delayMillis with its settle show duration.
     */
    override fun onEntrancesLoaded(list: List<RankEntranceV3Response.EntranceGroup>) {
        if (!isLoading()) return
        for (group in list) {
            for (entrance in group.data.entrances) {
                if (entrance.rankType == RankTypeV2.DAILY_RANK.type) {
                    val affiliatedContent = entrance.affiliatedContent
                    // The settle rank falls back to the owner's rank index when there is no
                    // settleInfo; the duration and timestamp fall back to 0.
                    val settleRankValue = if (affiliatedContent?.settleInfo != null) affiliatedContent.settleInfo!!.ownerSettleRank else entrance.ownerRankIdx
                    val settleShowDuration = affiliatedContent?.stickerSettleShowDuration ?: 0L
                    delayMillis = settleShowDuration
                    val rankSettleTimestamp = affiliatedContent?.settleInfo?.rankSettleTimestamp ?: 0L
                    // With dailyStickerEnabled the sticker-specific gap text is used, else the
                    // general gap text; either may be null.
                    val stickerGapDesc = if (StickerSettings2.dailyStickerEnabled) affiliatedContent?.stickerGapDesc else affiliatedContent?.gapDesc

                    // Class info is null for daily rank, and scheduledTime stays 0 until
                    // commitModel computes it.
                    val model = RankStickerModel(
                        RankTypeMapper.mapRankType(entrance.rankType, 0),
                        entrance.ownerRankIdx,
                        stickerGapDesc,
                        entrance.resetTime,
                        entrance.windowSize,
                        entrance.currentScore,
                        0L,
                        settleRankValue,
                        RankStickerUtils.extractRankSettle(entrance),
                        null,
                        affiliatedContent?.stickerTrackParam
                    )
                    // Only models with a positive resetTime and windowSize are committed, and the
                    // started flag makes scheduleTick run once.
                    if (model.resetTime > 0 && model.windowSize > 0) {
                        commitModel(model, settleShowDuration, rankSettleTimestamp, true)
                        if (!started) {
                            started = true
                            scheduleTick()
                        }
                    }
                }
            }
        }
    }

    override fun onRankUpdate(message: RankUpdateMessage) {
        if (!isLoading()) return
        // Without a current model every update is ignored.
        currentModel?.let { currentModel ->
            message.updates?.forEach { rankInfo ->
                if (rankInfo.rankType == RankTypeV2.DAILY_RANK.type) {
                    val affiliatedInfo = rankInfo.affiliatedInfo
                    val stickerGapDesc = if (StickerSettings2.dailyStickerEnabled) affiliatedInfo?.stickerGapDesc else affiliatedInfo?.gapDesc
                    val settleRankValue = if (affiliatedInfo?.settleInfo != null) affiliatedInfo.settleInfo!!.ownerSettleRank else rankInfo.ownRank
                    val settleShowDuration = if (affiliatedInfo != null) affiliatedInfo.stickerSettleShowDuration else 0L
                    val rankSettleTimestamp = if (affiliatedInfo != null) affiliatedInfo.settleInfo?.rankSettleTimestamp ?: 0L else 0L

                    // Reset time, window size and scheduled time stay from the current model;
                    // rank, score, gap text and settle data come from the message, and the
                    // message's own class info goes to fromRankUpdate.
                    val model = RankStickerModel(
                        RankTypeMapper.mapRankType(rankInfo.rankType, 0),
                        rankInfo.ownRank,
                        stickerGapDesc,
                        currentModel.resetTime,
                        currentModel.windowSize,
                        rankInfo.currentScore,
                        currentModel.scheduledTime,
                        settleRankValue,
                        RankStickerUtils.fromRankUpdate(rankInfo.affiliatedInfo, rankInfo.classInfo),
                        null,
                        rankInfo.affiliatedInfo?.stickerTrackParam
                    )
                    if (model.resetTime > 0 && model.windowSize > 0) {
                        commitModel(model, settleShowDuration, rankSettleTimestamp, false)
                    }
                }
            }
        }
    }

    /**
     * Applies pendingModel only while dailyStickerEnabled is on, bypassing the conflict check; the
     * pending slot is left as it is.
     */
    override fun onRefresh() {
        pendingModel?.let { pending ->
            if (StickerSettings2.dailyStickerEnabled) {
                currentModel = pending
                channel.put(DailyRankStickerModelChannel::class.java, pending)
            }
        }
    }

    /**
     * Marks settle scene 1 and swaps the display text for a fixed string resource.
     */
    override fun onDismiss() {
        currentModel?.let {
            it.settleInfo?.settleScene = 1
            it.displayText = ResourceUtils4.getStringResource(R.string.x2u)
        }
    }

    /**
     * Clears all queued handler callbacks, including a throttled show that has not run yet.
     */
    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * The first gate is CounterStore.value being non-zero, so a negative value also passes; a null
     * room leaves only the sticker check.
     */
    override fun isLoading(): Boolean =
        CounterStore.value != 0 &&
            !LiveAnchorGiftDisableSetting.getValue() &&
            (getRoom(channel)?.let { !isCaptureMode(it) } == true || StickerListUtils.hasStickers(channel))

    override fun canShowNow(): Boolean = RankCacheKeys.cacheKey.value

    /**
     * Reports enabled only while the daily sticker setting is on.
     */
    override fun isEnabledNow(): Boolean = StickerSettings2.dailyStickerEnabled

    override fun getExtraDelay(): Long = RankStickerHelper.getStickerLimit(RankTypeV2.DAILY_RANK)

    /**
     * A model equal to the current one is skipped, and one rejected by the conflict check is
     * dropped rather than kept pending. An applied model gets its scheduledTime from computeDelay,
     * is published on DailyRankStickerModelChannel, and then refreshTick runs.
     */
    fun commitModel(model: RankStickerModel, showDuration: Long, settleTimestamp: Long, isInitialLoad: Boolean) {
        if (currentModel != model && RankStickerUtils.resolveStickerConflict(channel, RankTypeV2.DAILY_RANK, enabled, model, currentModel)) {
            model.scheduledTime = computeDelay(model, RankTypeV2.DAILY_RANK, showDuration, settleTimestamp, isInitialLoad)
            currentModel = model
            channel.put(DailyRankStickerModelChannel::class.java, model)
            refreshTick()
        }
    }
}
