/*
 * Runs as a Runnable that decides whether to show the in-feed go-live card for the current room
 * and, if so, passes it to ExtraCardPreloadAction. Control first passes setup guards: the view is
 * attached, no feed-card widget is active, and context and room config exist. It then takes one of
 * two routes. An experiment branch shows a card directly at position 1. Otherwise the normal path
 * runs a strategy data lookup, an optional TTM expression check, global and per-card frequency
 * limits, and an asynchronous strategyCheck whose main-thread result finally shows the card. Most
 * rejections in the normal path report a code through LiveExtraCardFrequencyManager and
 * FailureReporter.
 */
package app.ui

import android.view.View

import com.bytedance.android.livesdk.chatroom.ui.LivePlayFragment
import com.bytedance.android.livesdk.chatroom.ui.extracard.LiveExtraCardFrequencyManager
import com.bytedance.android.livesdk.chatroom.ui.extracard.LiveInnerWatchHistoryExtraCountSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LivePromoteGoLiveOptimizeSetting
import com.bytedance.android.livesdk.livesetting.roomfunction.LiveExtraCardSkipExperiment
import com.bytedance.android.strategy.StrategyApi
import com.tiktok.ttm.TTMCore
import com.tiktok.ttm.TTMInput
import com.tiktok.ttm.TTMParamData

import webcast.api.room.EncourageGoLiveCard
import webcast.api.room.GoLiveCardPicture

class  ExtraCardShowTask(
    private val stubExtraCard1Shell: LivePlayFragment,
    private val stubExtraCard1: View,
) : Runnable {
    /**
     * The trace opened here must be closed on every path, so each early return below calls
     * TraceLogger.end first. The asynchronous strategyCheck result arrives after the final end,
     * outside the traced span.
     */
    override fun run() {
        TraceLogger.begin("LivePlayFragment@afba.tryToShowExtraCard$1L")

        // These first guards, covering a detached view, an active feed-card widget and missing
        // context or room config, stop silently: none calls FailureReporter or reports a code.
        if (stubExtraCard1.getParent() == null) {
            TraceLogger.end("LivePlayFragment@afba.tryToShowExtraCard$1L")
            return
        }
        val manager = stubExtraCard1Shell.feedCardManagerWrapper
        if (manager != null && manager.currentWidget != null) {
            TraceLogger.end("LivePlayFragment@afba.tryToShowExtraCard$1L")
            return
        }
        val context = stubExtraCard1Shell.getContext()
        if (context == null) {
            TraceLogger.end("LivePlayFragment@afba.tryToShowExtraCard$1L")
            return
        }
        val enterRoomConfig = stubExtraCard1Shell.enterRoomConfig
        if (enterRoomConfig == null) {
            TraceLogger.end("LivePlayFragment@afba.tryToShowExtraCard$1L")
            return
        }
        // Checking the type here means the cast in ExtraCardPreloadAction's non-Lynx path always
        // succeeds for cards passed from this task.
        if (stubExtraCard1 !is ExtraCardView) {
            TraceLogger.end("LivePlayFragment@afba.tryToShowExtraCard$1L")
            return
        }
        val enterFromMerge = enterRoomConfig.mRoomsData.enterFromMerge
        val enterMethod = enterRoomConfig.mRoomsData.enterMethod
        val curRoomPosition = stubExtraCard1Shell.curRoomPosition
        // Both the experiment branch and the strategy result callback hand the card to this same
        // action. ffn records each rejection reason together with the room position.
        val gmd = ExtraCardPreloadAction(stubExtraCard1Shell, curRoomPosition,stubExtraCard1, context)
        val ffn = FailureReporter(curRoomPosition)
        // With the skip experiment on at room position 1, all TTM, frequency and server checks are
        // bypassed. The cached strategy card is used when present; otherwise a locally built Lynx
        // card with fixed fields is shown.
        if (LiveExtraCardSkipExperiment.value && curRoomPosition == 1) {
            val fakeEncourageGoLiveCard1 = StrategySdkManager.loadStrategyData(6)
            val fakeEncourageGoLiveCard2 = fakeEncourageGoLiveCard1?.showMode?.encourageGoLiveCard
            val fakeEncourageGoLiveCard3 =
                fakeEncourageGoLiveCard2?:EncourageGoLiveCard().apply {
                    cardId = "card_id"
                    title =
                        "Title[DiffColor]_LongLongLongLongLongLongLongLongLongLongLongLongLongLongLongLong"
                    subTitle = "subTitle"
                    diffColor = "#006898"
                    landingSchema =
                        "sslocal://openRecord?enter_from=direct_shoot&tab=live&source_params={\"previous_page\": \"notification\", \"show_entrance\": \"notification\", \"route_smb\":1,\"opt_in_guidance\":1, \"setting_guidance\":1}"
                    bgImgUrl =
                        "https://images.pexels.com/photos/28110792/pexels-photo-28110792.jpeg?auto=compress&cs=tinysrgb&w=1260&h=750&dpr=2"
                    style = 4
                    videoUrl =
                        "https://cdn.example/video/mock_video.mp4?download=true"
                    bgMusicUrl =
                        "https://cdn.example/video/mock_music.mp4?download=true"

                    isLynxCard = true
                    templateBizId = "ttlive_insert_card_big_picture"
                    templateSchema =
                        "aweme://roma_redirect/?spark_page=insert_card_big_picture"
                    pictures = arrayListOf(
                        GoLiveCardPicture().apply {
                            url =
                                "https://cdn.example/img/mock_picture.png"
                            text = "dfadgfaedf"
                            subText = "edafd"
                            bgColor = "#7E7E7E"
                        },
                        GoLiveCardPicture().apply {
                            url =
                                "https://images.pexels.com/photos/28110792/pexels-photo-28110792.jpeg?auto=compress&cs=tinysrgb&w=1260&h=750&dpr=2"
                            text = "iohjicvobdasijf"
                            subText = "edafd"
                            bgColor = "#006898"
                        },
                        GoLiveCardPicture().apply {
                            url =
                                "https://images.pexels.com/photos/28223601/pexels-photo-28223601.jpeg?auto=compress&cs=tinysrgb&w=1260&h=750&dpr=2"
                            text = "ihfyuysyr"
                            subText = "edafd"
                            bgColor = "#3060D0"
                        }
                    )
                    videoBgColor = "#FFB6C1"
                    videoLength = 12
                    notifyLaterToast = "mock toast"
                    showNotifyLaterButton = true
                    showNotifyLaterButtonV2 = true
                    videoRatio = 1.13f
                    titleIconUrl =
                        "https://images.pexels.com/photos/28223601/pexels-photo-28223601.jpeg?auto=compress&cs=tinysrgb&w=1260&h=750&dpr=2"
                }
            gmd.invoke(fakeEncourageGoLiveCard3)
        } else {
            val ttmCore = TTMCore.getInstance()
            Logger.d(
                "LiveExtraCardFrequencyManager",
                "enterFromMerge:$enterFromMerge, position:$curRoomPosition"
            )
            // A null enterFromMerge is rejected here too, which lets the TTM input map below hold
            // it as a non-null value.
            if (!ttmCore.isInit || enterFromMerge==null) {
                ffn.invoke("ttm isn't init")

                LiveExtraCardFrequencyManager.reportSpecialCardTtm(
                    null,
                    201,
                    "ttm isn't init"
                )
                TraceLogger.end("LivePlayFragment@afba.tryToShowExtraCard$1L")
                return
            }
            // Missing strategy data and a missing card end with their own special-card codes, 202
            // and 203, and pass a null card because none is available.
            val strategyData =
                StrategySdkManager.loadStrategyData(6)
                    ?: run {
                        ffn.invoke("strategyData no cache")
                        LiveExtraCardFrequencyManager.reportSpecialCardTtm(
                            null,
                            202,
                            "strategyData no cache"
                        )
                        TraceLogger.end("LivePlayFragment@afba.tryToShowExtraCard$1L")
                        return
                    }

            val extraCard=strategyData.showMode?.encourageGoLiveCard
            if( extraCard=== null){
                ffn.invoke("encourageGoLiveCard no cache")
                LiveExtraCardFrequencyManager.reportSpecialCardTtm(
                    null,
                    203,
                    "encourageGoLiveCard no cache"
                )
                TraceLogger.end("LivePlayFragment@afba.tryToShowExtraCard$1L")
                return
            }
            // Only the first filter with filterType 2 is used. Without one, the TTM check is
            // skipped and the card goes on to the frequency checks.
            val ttm = strategyData.filter.find {
                it.filterType == 2
            }

            ttm?.let {
                val inputMap = hashMapOf<String, Any>(
                    "enter_from_merge" to enterFromMerge,
                    "enter_method" to enterMethod.orEmpty(),
                    "cur_room_position" to curRoomPosition
                )

                val ttmInput = TTMInput().also {
                    it.machineCode = ttm.filterExpression
                    it.paramType = TTMInput.ParamType.TYPE_MAP
                    it.paramData = TTMParamData(inputMap)
                }

                val ttmOutput = ttmCore.execute(ttmInput)
                // Only a Boolean true passes; a null output, a non-Boolean value or false all
                // reject with code 204. Example: enter_from_merge x, a null enterMethod sent as an
                // empty string, and position 3. If the expression returns false, the card stops
                // here.
                if ((ttmOutput?.data as? Boolean) != true) {
                    ffn.invoke("ttm check failed, enterFromMerge: $enterFromMerge, enterMethod: $enterMethod, position: $curRoomPosition")
                    LiveExtraCardFrequencyManager.reportSpecialCardTtm(
                        extraCard,
                        204,
                        "ttm check failed, enterFromMerge: $enterFromMerge, enterMethod: $enterMethod, position: $curRoomPosition"
                    )
                    TraceLogger.end("LivePlayFragment@afba.tryToShowExtraCard$1L")
                    return
                }
            }
            // Reaching this point means the TTM stage passed. An entrance event is sent and code 1
            // is reported before the frequency checks, which may still reject the card.
            val cardId = extraCard.cardId
            val nodeEvent = LiveEventLogger.create("livesdk_ug_node_entrance")
            nodeEvent.appendParam("in_feed_card", "biz_name")
            nodeEvent.appendParam(cardId, "biz_id")
            nodeEvent.appendParam(2, "node_seq")
            nodeEvent.send()
            LiveExtraCardFrequencyManager.reportSpecialCardTtm(
                extraCard,
                1,
                ""
            );
            // Without a global frequency rule, the card is rejected with code 301 rather than
            // shown without limits.
            val globalFreq = strategyData.globalFrequency
            if (globalFreq == null) {
                ffn.invoke("globalFreq no cache")

                LiveExtraCardFrequencyManager.reportCardStatus(
                    extraCard,
                    3, false,
                    301,
                    "globalFreq no cache", null
                )
                LiveExtraCardFrequencyManager.reportFeedCardFilter(
                    extraCard.cardId,
                    "106102001"
                )
                TraceLogger.end("LivePlayFragment@afba.tryToShowExtraCard$1L")
                return
            }

            // Previously shown card ids come from the in-memory cards record or from the
            // KEY_CARD_IDS preference, depending on the optimize setting. Both default to an empty
            // set, which skips the loop below.
            val shownCardIds =
                if (LivePromoteGoLiveOptimizeSetting.optimizeShowCardsRecord()) {
                    LiveExtraCardFrequencyManager.cardsRecord()?.keys
                        ?: emptySet()
                } else {
                    LiveExtraCardFrequencyManager.prefs.getStringSet(
                        "KEY_CARD_IDS", emptySet()
                    )
                }
            // Every shown card id is tested against the same global interval and maxCount, and the
            // first id over its limit rejects this card with 302. Example: with shown ids a and b,
            // if b is over the limit the card is dropped even though a passed.
            shownCardIds.forEach { shownCardId ->
                if (!LiveExtraCardFrequencyManager.isUnderShowLimit(
                        globalFreq.interval, globalFreq.maxCount, shownCardId
                    )
                ) {
                    ffn.invoke("globalFreq check failed, cur:$shownCardId, interval: ${globalFreq.interval}, maxCount: ${globalFreq.maxCount}")
                    LiveExtraCardFrequencyManager.reportCardStatus(
                        extraCard,
                        3,
                        false,
                        302,
                        "globalFreq check failed, cur:$shownCardId, interval: ${globalFreq.interval}, maxCount: ${globalFreq.maxCount}",
                        LiveExtraCardFrequencyManager.buildExtraInfo()
                    )
                    LiveExtraCardFrequencyManager.reportFeedCardFilter(
                        extraCard.cardId,
                        "106102001"
                    )

                    TraceLogger.end("LivePlayFragment@afba.tryToShowExtraCard$1L")
                    return
                }
            }

            // The per-card limit applies only when groupFrequency has an entry for this card id.
            // With no entry, the card skips this check.
            strategyData.groupFrequency[extraCard.cardId]?.let {
                if (!LiveExtraCardFrequencyManager.isUnderShowLimit(
                        it.interval, it.maxCount, extraCard.cardId
                    )
                ) {
                    ffn.invoke("groupFreq check failed, cur:${extraCard.cardId}, interval: ${it.interval}, maxCount: ${it.maxCount}")

                    LiveExtraCardFrequencyManager.reportCardStatus(
                        extraCard,
                        3,
                        false,
                        303,
                        "groupFreq check failed, cur:${extraCard.cardId}, interval: ${it.interval}, maxCount: ${it.maxCount}",
                        LiveExtraCardFrequencyManager.buildExtraInfo()
                    )
                    LiveExtraCardFrequencyManager.reportFeedCardFilter(
                        extraCard.cardId,
                        "106102002"
                    )
                    TraceLogger.end("LivePlayFragment@afba.tryToShowExtraCard$1L")
                    return
                }
            }
            // Builds the JSON payload from the split watch history, the entry source and the room
            // position. Any exception while splitting or serializing yields an empty string, which
            // is still sent to the strategy check.
            val extraCardDataJson: String = runCatching {
                OutreachGsonHolder.gson.serialize(WatchDurationTracker.splitHistory(
                    LiveInnerWatchHistoryExtraCountSetting.value)
                    .let { (processedHistoryAList, processedHistoryBList) ->
                        LiveExtraCardFrequencyManager.ExtraCardData(
                            processedHistoryAList,
                            processedHistoryBList,
                            enterFromMerge,
                            curRoomPosition
                        )
                    })
            }.getOrNull().orEmpty()
            // If the StrategyApi service is not found, the null-safe chain stops and the card is
            // neither shown nor reported. Otherwise the check runs on the IO scheduler and its
            // result is handled on the main scheduler.
            ServiceLocator.locator().getService(StrategyApi::class.java)
                ?.strategyCheck(6, strategyData.strategyId, extraCardDataJson)
                ?.subscribeOn(IoSchedulers.io())
                ?.observeOn(MainSchedulers.main())
                ?.subscribe({ strategyResult ->  //subscribe run in ui thread
                    val data = strategyResult?.data
                    // The block test comes first, so a successful result that asks to block still
                    // stops the card. A result of another type fails the cast and is not treated
                    // as blocking. Data that is not a Result, or a Result that neither blocks nor
                    // succeeds, shows and reports nothing.
                    if (data is Result<*>) {
                        when {
                            // 业务结果要求阻断时不弹卡
                            (data.result as? LynxPreloadAndSparkPreloadStrategy)?.isBlockCard == true -> {
                                ffn.invoke("业务判断阻断弹卡")
                                LiveExtraCardFrequencyManager.reportCardStatus(
                                    extraCard, 3, false,
                                    301, "业务判断阻断弹卡", null
                                )
                            }
                            // 成功且未阻断时弹卡
                            data.isSuccess -> {
                                gmd.invoke(extraCard)
                            }
                        }
                    }
                    },
                    { throwable ->
                        ffn.invoke("firstCardShow strategyCheck error: $throwable")
                        // Errors from the strategy check stream report status 2 with code 202, and
                        // the card is not shown.
                        LiveExtraCardFrequencyManager.reportCardStatus(
                            extraCard, 2, false, 202,
                            "ttm error: $throwable", null
                        )
                    }
                )
        }
        // Closes the trace for both the experiment branch and the path that subscribed to the
        // strategy check.
        TraceLogger.end("LivePlayFragment@afba.tryToShowExtraCard$1L")
        return

    }
}
