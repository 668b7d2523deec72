/*
 * Finishes a successful gift send: it updates retry tracking and builds a GiftSendInfo describing
 * the send. When the send matches the previous one in GiftSendManager, it merges the two.
 * Consecutive matching sends accumulate combo count, order ids and score on the newest record. A 3
 * s delayed callback on GiftSendManager.handler runs defaultStrategy once matching sends stop
 * arriving. lastSendInfo and the timer are shared through GiftSendManager, so all reads and writes
 * of them happen inside one synchronized block, and a completed call returns
 * ContinueResult2.INSTANCE.
 */
package app.ui

import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.livesdk.gift.model.SendGiftResult
import com.bytedance.mt.protector.impl.collections.ListProtector
import org.json.JSONException

class GiftSendHandler(sender: GiftSender) : SuccessResultHandler(sender) {

    @Throws(JSONException::class)
    override fun onSuccess(chain: ChainContext3<GiftSendState3>, success: SendSuccessResult): HandlerResult2 {
        val state = chain.state
        val request = state.request
        val event = request.giftSendEvent

        val response = success.response
        val gift = request.gift
        val fansStatus = request.fansStatus
        val msg = request.msg
        val lastErrorCode = request.lastErrorCode
        val options = state.options
        val optionId = options.optionId
        val roomKey = options.roomKey
        val currentUserLevel = request.currentUserLevel
        val multiplier = options.multiplier
        val mode = options.mode
        val currentFansLevel = request.currentFansLevel

        sender.notifyGiftListUpdate(event, true)
        // When exchange is available, retry state is read from the event. Otherwise it is read
        // from the handler, and the sender is re-enabled.
        if (GiftHelper.isExchangeAvailable()) {
            event.setGiftPanelDirty(true)
            if (event.retryCount > 0) {
                EventTracker20.trackRetry(
                    event.giftId,
                    event.giftSortConfigState.id,
                    event.count,
                    msg,
                    lastErrorCode,
                    event.retryCount,
                    true
                )
                event.batchCount = 0
            }
        } else {
            sender.isEnabled = true
            if (getRetryCount() > 0) {
                EventTracker20.trackRetry(
                    event.giftId,
                    event.giftSortConfigState.id,
                    event.count,
                    msg,
                    lastErrorCode,
                    getRetryCount(),
                    true
                )
                // Reset after reporting, so a later success does not report the same retries
                // again.
                sender.retryCount = 0
            }
        }
        // Counts as 1 when the event has no listener or the listener has no gift list.
        val giftListSize = event.giftSendListener?.giftList?.size ?: 1


        // Takes the first gift's diamondCount from the response, but only for outfit sends. The
        // result is -1 when outfitGiftIds is empty or the response carries no gift.
        val outfitDiamondCount = kotlin.run {
            val result = (state.result as? SendSuccessResult)?.response?.data as? SendGiftResult
            val data = result?.takeIf { !it.gifts.isNullOrEmpty() }?.let {
                ListProtector.get(it.gifts, 0)
            }
            val mGift = data?.mGift
            if (!event.outfitGiftIds.isNullOrEmpty() && mGift != null) mGift.diamondCount else -1
        }
        val channel = dataChannel
        val count = event.count
        val giftId = event.giftId
        val isFromFast = event.isFromFast
        val toUserId = event.giftSortConfigState.id
        val skipMerge = event.skipMerge
        val magicResultId = event.giftMagicResultId
        // Any non-positive outfit value falls back to the event's own price: outfit 50 gives 50,
        // while -1 or 0 gives event.diamondCount.
        val diamondCount = if (outfitDiamondCount > 0) outfitDiamondCount else event.diamondCount

        // called for its side effects only, the record gets null in that slot
        event.getSendPayload()
        // Arguments are positional. For example, diamondCount 5, count 3 and multiplier 2 give the
        // total argument 5 * 3 * 2 = 30, and mode 1 sets the argument after multiplier to 1.
        val info = GiftSendInfo(
            count,
            response.data.orderId,
            multiplier,
            if (mode == 1) 1 else 0,
            mode,
            diamondCount * count * multiplier,
            multiplier.toDouble(),
            giftId,
            diamondCount,
            response.data.comboCount,
            event.isSeriesGift,
            isFromFast,
            event.source,
            event.uuid,
            event.panelStyleCount,
            event.giftKeyword,
            event.triggerKeyword,
            event.clickType,
            giftListSize,
            toUserId,
            event.giftPanelAnimation.value,
            event.toMemberId,
            event.giftQueueKey,
            GiftRetryPolicy.getComboType(event),
            event.giftSendListener?.batchExchangeInfo?.groupId ?: event.batchGroupId,
            GiftRetryPolicy.isComboGift(event),
            event.linkedGiftId,
            event.outfitGiftIds,
            gift.recommendInfo,
            event.tabId,
            optionId,
            Analytics3.getCommonParams(),
            event.sendScene,
            event.streamGoalEntrance,
            roomKey,
            event.assetIds,
            event.effectIds,
            event.comboGiftIds,
            event.isFromShortcut,
            event.source,
            currentUserLevel,
            response.data.msgId,
            null,
            event.giftSendListener,
            event.giftExtraForClient,
            event.giftMode,
            GiftRetryPolicy.getSendType(event),
            GiftIdHelper.buildGiftKey(event, event.source, event.giftId),
            event.goalGetInfo,
            event.giftSkinId,
            event.giftBoxId,
            event.extraInfo,
            skipMerge,
            (ServiceLocator.getService(IInteractService::class.java)
                .getInteractScene(channel)),
            currentFansLevel,
            fansStatus,
            event.giftSubType,
            request.userAccount,
            event.extraFlag,
            event.extraParams,
            event.backpackSendScene == BackpackSendScene.BACKPACK_SEND_SCENE_FREE_GIFT,
            event.sendInfo.tag,
            event.giftEffectInfo,
            magicResultId,
            event.comboInfo,
            event.isBatchSend
        )
        synchronized(GiftSendManager) {
            // False when the channel is null or holds no TrendingLiveFlag.
            GiftSendManager.channelFlag =
                (channel?.get(TrendingLiveFlag::class.java) as Boolean?) ?: false
            // Unmerged sends are stored as the last record and clearLast runs at once; no 3 s
            // timer is posted on this path.
            if (skipMerge) {
                GiftSendManager.lastSendInfo = info
                GiftSendManager.clearLast()
            } else {
                val lastInfo = GiftSendManager.lastSendInfo
                // && binds tighter than ||, so the magic-result term only breaks a run when both
                // ids are positive and differ. A different gift, target or fast flag, or
                // isSameGift returning false, also starts a new run.
                if (lastInfo == null || giftId != lastInfo.giftId ||
                    toUserId != lastInfo.toUserId || isFromFast != lastInfo.isFromFast ||
                    lastInfo.magicResultId != null && lastInfo.magicResultId!! > 0 &&
                    magicResultId != null && magicResultId > 0 && lastInfo.magicResultId != magicResultId ||
                    !GiftSendManager.isSameGift(GiftSendManager.lastSendInfo, info)
                ) {
                    // Cancel the pending flush and clear the old record before the new send
                    // replaces it.
                    if (GiftSendManager.lastSendInfo != null) {
                        GiftSendManager.handler.removeCallbacks(GiftSendManager.defaultStrategy)
                        GiftSendManager.clearLast()
                    }
                    GiftSendManager.lastSendInfo = info
                    // flush the record after 3 s unless a mergeable send arrives first
                    GiftSendManager.handler.postDelayed(GiftSendManager.defaultStrategy, 3000L)
                } else {
                    // Merge example: last comboNum 10 and count 2 give 12, and order ids a and b
                    // become a,b.
                    if (lastInfo != null) {
                        info.convenientSource = lastInfo.convenientSource
                        info.comboNum = lastInfo.comboNum + count
                        info.orderId = lastInfo.orderId + ',' + info.orderId
                        // Batch sends (multiplier above 1 in mode 1) add count to batchCombo.
                        // Other sends carry forward an earlier positive batchCombo together with
                        // its batchMultiplier.
                        if (multiplier > 1 && mode == 1) {
                            info.batchMultiplier = multiplier
                            val combo = lastInfo.batchCombo
                            info.batchCombo = (combo ?: 0) + count
                        } else {
                            val combo = lastInfo.batchCombo
                            if (combo != null && combo > 0) {
                                info.batchCombo = lastInfo.batchCombo
                                info.batchMultiplier = lastInfo.batchMultiplier
                            }
                        }
                        val multiplierFactor = if (multiplier > 1) multiplier.toInt() else 1
                        // Example: previous totalScore 100, count 2, diamondCount 5 and multiplier
                        // 3 give 130. With comboNum 12, actualMultiplier is 130 / 12, about 10.83.
                        info.totalScore =
                            (lastInfo.totalScore ?: 0L) + count * diamondCount * multiplierFactor
                        info.actualMultiplier = (info.totalScore?.toDouble() ?: 1.0) / info.comboNum
                        val handler = GiftSendManager.handler
                        val strategy = GiftSendManager.defaultStrategy
                        // Restarting the timer makes a merged run flush 3 s after its latest send
                        // rather than its first.
                        handler.removeCallbacks(strategy)
                        handler.postDelayed(strategy, 3000L)
                    }
                    // Every send that does not skip merging becomes the record later sends are
                    // compared against.
                    GiftSendManager.lastSendInfo = info
                }
            }
        }
        ClearHistoryHelper.clear(null)
        return ContinueResult2.INSTANCE
    }
}
