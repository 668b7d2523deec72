/*
 * Holds static handlers that run when an asynchronous result, error or UI event arrives for a
 * target object stored in an ActionConsumer3. Each handler casts the consumer's target to the type
 * it needs and casts the incoming value. It then updates state, resumes a suspended continuation,
 * invokes a callback or reports an event. Every handler sits between a TraceLogger.begin and end
 * pair with its own label. Several handlers come in pairs, one taking the result and one the error
 * of the same call. onBillboardDelete builds a new ActionConsumer3 as the success observer of a
 * request it sends.
 */
package Y

import X.ActivityHolder
import X.ActivityResolver
import X.ApiServiceProvider
import X.BoardClickEvent
import X.BoardDeleteEvent
import X.CancellableTaskContinuation
import X.CoroutineDispatchers
import X.CoroutineLauncher
import X.CoroutineScopes
import X.ExceptionReporter
import X.GameGuessMsgDisplayInfo
import X.GameLiveGuessInfoController
import X.GiftFavoriteHandler
import X.GuessBoardManager
import X.GuessErrorHandlers
import X.GuessLifeType
import X.GuessMessageDisplayManager
import X.GuessMessageType
import X.GuessReportParams
import X.GuessSettings
import X.ImMessage
import X.IoSchedulers
import X.LiveContextProvider
import X.LiveLogger
import X.LivePageRouter
import X.LiveUtils
import X.LongParser
import X.MainSchedulers
import X.MapUtils
import X.MessageService
import X.MessageServiceLocator
import X.MessageUpdateCallback
import X.NotifyMsgLikeFeedbackAction
import X.NotifyMsgLikeFeedbackAltAction
import X.ResourceHelper
import X.ResultFailure
import X.ResultValue
import X.ServiceLocator
import X.SkylightStoryDataCenter
import X.TaskContinuation
import X.ToastUtils
import X.TraceLogger
import X.ValueBox
import X.ValueConsumer
import com.bytedance.android.live.liveinteract.multilive.model.NoticeboardGetContentResponse
import com.bytedance.android.live.network.response.BaseResponse
import com.bytedance.android.livesdk.dataChannel.GameGuessMessageDisplayEvent
import com.bytedance.android.livesdk.game.api.GameRevenueRetrofitApi
import com.bytedance.android.livesdk.gift.model.GiftFavouriteSaveResponse
import com.bytedance.android.livesdkapi.host.IHostAction
import com.ss.android.ugc.aweme.bean.MixRankSkylightResponse
import com.ss.android.ugc.aweme.item.StoryCacheData
import com.ss.android.ugc.aweme.item.StoryCacheExtra
import com.ss.android.ugc.tiktok.lite.R
import java.util.Collections
import kotlin.jvm.internal.AwS528S0100000_1
import webcast.api.game.AbandonGuessByRoomRequest
import webcast.api.game.AbandonGuessByRoomResponse

/**
 * The target is a mutable public field that the handlers cast to whatever type they expect, such
 * as a callback, manager or continuation, so pairing a handler with the wrong target type throws
 * ClassCastException. The index is stored alongside it and is chosen by whoever constructs the
 * consumer.
 */
open class ActionConsumer3(@JvmField var target: Any?, @JvmField val index: Int) : ValueConsumer {

    /**
     * Leaves target null, which only handlers that null-check their target, such as
     * onThumbnailLoadError, tolerate.
     */
    constructor(index: Int) : this(null, index)

    companion object {

        @JvmStatic
        fun onSaveFavoriteGiftError(consumer: ActionConsumer3, value: Any?) {
            TraceLogger.begin("GiftRepository@13a6.saveFavoriteGift$2")
            (consumer.target as GiftFavoriteHandler).revertFavorite()
            TraceLogger.end("GiftRepository@13a6.saveFavoriteGift$2")
        }

        @JvmStatic
        fun onSaveFavoriteGiftResult(consumer: ActionConsumer3, value: Any?) {
            TraceLogger.begin("GiftRepository@13a6.saveFavoriteGift$1")
            if (!((value as BaseResponse<*>).data as GiftFavouriteSaveResponse.Data).success) {
                (consumer.target as GiftFavoriteHandler).revertFavorite()
            }
            TraceLogger.end("GiftRepository@13a6.saveFavoriteGift$1")
        }

        @JvmStatic
        fun markMsgLikeFeedback(consumer: ActionConsumer3, value: Any?) {
            TraceLogger.begin("FeedbackPanelOpenHelper@aa11.notifyMsgLikeFeedback$1$2")
            val service = MessageServiceLocator.get(MessageService.KEY)
            val conversationId = (consumer.target as ImMessage).conversationId
            val list = Collections.singletonList(consumer.target as ImMessage)
            // The message list always has exactly one element, the target message, and the
            // callback argument 1 is what separates this path from markMsgLikeFeedbackAlt, which
            // passes 2.
            service.updateMessages(MessageUpdateCallback(1), conversationId, list)
            CoroutineLauncher.launch(
                CoroutineScopes.create(CoroutineDispatchers.background), null, null,
                NotifyMsgLikeFeedbackAction(null), 3
            )
            TraceLogger.end("FeedbackPanelOpenHelper@aa11.notifyMsgLikeFeedback$1$2")
        }

        @JvmStatic
        fun onExitFreeDrawGuessFailed(consumer: ActionConsumer3, value: Any?) {
            TraceLogger.begin("DrawGuessUtil@bdeb.exitFreeDrawGuess$2")
            (consumer.target as Function1<Any?, Any?>).invoke(false)
            ToastUtils.show(R.string.wnp)
            TraceLogger.end("DrawGuessUtil@bdeb.exitFreeDrawGuess$2")
        }

        @JvmStatic
        fun onRequestNewRoundFailed(consumer: ActionConsumer3, value: Any?) {
            TraceLogger.begin("DrawGuessUtil@bdeb.requestNewRound$2")
            ToastUtils.show(R.string.wnp)
            (consumer.target as Function1<Any?, Any?>).invoke(false)
            TraceLogger.end("DrawGuessUtil@bdeb.requestNewRound$2")
        }

        @JvmStatic
        fun onRequestNewSessionFailed(consumer: ActionConsumer3, value: Any?) {
            TraceLogger.begin("DrawGuessUtil@bdeb.requestNewSession$2")
            ToastUtils.show(R.string.wnp)
            (consumer.target as Function1<Any?, Any?>).invoke(false)
            TraceLogger.end("DrawGuessUtil@bdeb.requestNewSession$2")
        }

        @JvmStatic
        fun resumeCardKitAwait(consumer: ActionConsumer3, value: Any?) {
            TraceLogger.begin("DynamicCardKitViewUtils@e22a.await$2\$disposable$1")
            val continuation: TaskContinuation = consumer.target as CancellableTaskContinuation
            ResultValue.constructorImpl(value)
            continuation.resumeWith(value)
            TraceLogger.end("DynamicCardKitViewUtils@e22a.await$2\$disposable$1")
        }

        @JvmStatic
        fun resumeCardKitAwaitWithError(consumer: ActionConsumer3, value: Any?) {
            TraceLogger.begin("DynamicCardKitViewUtils@e22a.await$2\$disposable$2")
            val e = value as Throwable
            val continuation: TaskContinuation = consumer.target as CancellableTaskContinuation
            val failure = ResultFailure(e)
            ResultValue.constructorImpl(failure)
            continuation.resumeWith(failure)
            TraceLogger.end("DynamicCardKitViewUtils@e22a.await$2\$disposable$2")
        }

        @JvmStatic
        fun onNoticeboardContent(consumer: ActionConsumer3, value: Any?) {
            TraceLogger.begin("NoticeboardUtils@1df6.getContent$2")
            val response = value as BaseResponse<*>?
            if (response != null) {
                val data = response.data as NoticeboardGetContentResponse.ResponseData?
                if (data != null) {
                    val noticeboardContent = data.noticeboardContent
                    if (noticeboardContent != null) {
                        (consumer.target as Function2<Any?, Any?, Any?>).invoke(noticeboardContent, "get_content")
                    }
                }
            }
            TraceLogger.end("NoticeboardUtils@1df6.getContent$2")
        }

        @JvmStatic
        fun onPinGuideDisplay(consumer: ActionConsumer3, value: Any?) {
            TraceLogger.begin("GuessMessageDisplayManager@eb9f.handlePinGuideDisplay$1")
            val manager = consumer.target as GuessMessageDisplayManager
            // The counter update is guarded so a storage or parse failure is only logged and the
            // guide is still shown.
            try {
                // Count how often the pin guide was shown and remember when
                val showCount = GuessSettings.PIN_GUIDE_SHOW_COUNT
                val stored = showCount.get()
                // A missing stored value is read as "0", and a null parse result also counts as 0
                // in the line below. Example: stored "2" becomes "3"; nothing stored becomes "1".
                val count = LongParser.parse(stored ?: "0")
                showCount.set(((count ?: 0L) + 1L).toString())
                // The last-show time is saved as epoch milliseconds in text form, next to the
                // count.
                GuessSettings.PIN_GUIDE_LAST_SHOW_TIME.set(System.currentTimeMillis().toString())
            } catch (e: Exception) {
                LiveLogger.logError("GuessMessageDisplay", e)
            }
            // Inside a room the guide goes to the data channel as a display event, and only if a
            // channel exists; with no channel nothing is shown. Outside a room it falls back to a
            // toast on the host's top context.
            if (manager.isInRoom) {
                val channel = manager.dataChannel
                if (channel != null) {
                    channel.Py0(
                        GameGuessMessageDisplayEvent::class.java,
                        GameGuessMsgDisplayInfo(
                            ResourceHelper.getString(R.string.vyj),
                            GuessMessageType.GUESS_GUIDE_PIN.ordinal, null, null, 10000L, 26
                        )
                    )
                }
            } else {
                // Uses the same string and the same 10000 ms duration as the in-room message.
                ToastUtils.showForDuration(
                    10000L,
                    ServiceLocator.getService(IHostAction::class.java).topContext,
                    ResourceHelper.getString(R.string.vyj)
                )
            }
            TraceLogger.end("GuessMessageDisplayManager@eb9f.handlePinGuideDisplay$1")
        }

        @JvmStatic
        fun onUserReqGuessMessageDisplayResult(consumer: ActionConsumer3, value: Any?) {
            TraceLogger.begin("GuessMessageDisplayManager@eb9f.handleUserReqGuessMessageDisplayResult$3")
            // The incoming value is not used; the manager is passed on to run under
            // LiveUtils.safeRun.
            LiveUtils.safeRun(AwS528S0100000_1(consumer.target as GuessMessageDisplayManager, 299))
            TraceLogger.end("GuessMessageDisplayManager@eb9f.handleUserReqGuessMessageDisplayResult$3")
        }

        @JvmStatic
        fun onAbandonGuessesByRoom(consumer: ActionConsumer3, value: Any?) {
            TraceLogger.begin("GameLiveGuessBoardManager@1365.abandonGuessesByRoomID$2")
            // Hands the response and the board manager to the main scheduler, so the follow-up
            // work runs on the main thread.
            val response = value as AbandonGuessByRoomResponse
            MainSchedulers.main().execute(ActionRunnable(response, consumer.target as GuessBoardManager, 39))
            TraceLogger.end("GameLiveGuessBoardManager@1365.abandonGuessesByRoomID$2")
        }

        @JvmStatic
        fun onBillboardClick(consumer: ActionConsumer3, value: Any?) {
            TraceLogger.begin("GameLiveGuessBoardManager@1365.registerBillboardClick$1$1")
            val event = value as BoardClickEvent
            val currentTimeMillis = System.currentTimeMillis()
            val manager = consumer.target as GuessBoardManager
            // Ignore clicks that come within 500 ms of the previous one
            if (currentTimeMillis - manager.lastClickTime >= 500L) {
                manager.lastClickTime = System.currentTimeMillis()
                // Boards of any other bizType are ignored after passing the debounce, but they
                // still reset the click time.
                if (event.board.bizType == "game") {
                    val reportParams = GuessReportParams.commonParams
                    // Only "click", "fold" and "expand" do anything; any other action is silently
                    // ignored.
                    when (event.action) {
                        "click" -> {
                            if (manager.isAnchor) {
                                GuessBoardManager.reportAnchorEvent(manager, "click", "board", null, 4)
                            } else {
                                GuessBoardManager.reportAudienceEvent(manager, "click", "board", null, manager.audienceReportExtra, 4)
                            }
                            // The open time is sent as epoch milliseconds in text form, so the
                            // page can relate its load to this click.
                            val openPageTime = System.currentTimeMillis().toString()
                            val router = LivePageRouter.INSTANCE
                            val params = HashMap<String, String>()
                            params["guess_scroll_id"] = "guessing"
                            params["open_page_time"] = openPageTime
                            // Only anchors on a long-living guess add the current round id; a
                            // missing widget, round or id gives an empty string rather than
                            // leaving the key out.
                            if (manager.isAnchor) {
                                val info = manager.guessInfo
                                if (info?.lifeType == GuessLifeType.LONG_LIVING) {
                                    val roundIdStr = info?.guessWidget?.guessRound?.roundIdStr ?: ""
                                    params["current_round_id_str"] = roundIdStr
                                }
                            }
                            router.openPage("guessing_board", params, manager.dataChannel, LiveContextProvider.get())
                        }
                        "fold" -> {
                            if (manager.isAnchor) {
                                GuessBoardManager.reportAnchorEvent(manager, "click", "fold", null, 4)
                            } else {
                                GuessBoardManager.reportAudienceEvent(manager, "click", "fold", null, manager.audienceReportExtra, 4)
                            }
                        }
                        "expand" -> {
                            if (manager.isAnchor) {
                                GuessBoardManager.reportAnchorEvent(manager, "click", "expand", null, 4)
                            } else {
                                GuessBoardManager.reportAudienceEvent(manager, "click", "expand", null, manager.audienceReportExtra, 4)
                            }
                        }
                    }
                }
            }
            TraceLogger.end("GameLiveGuessBoardManager@1365.registerBillboardClick$1$1")
        }

        @JvmStatic
        fun markMsgLikeFeedbackAlt(consumer: ActionConsumer3, value: Any?) {
            TraceLogger.begin("FeedbackPanelOpenHelper@aa11.notifyMsgLikeFeedback$1$3")
            val service = MessageServiceLocator.get(MessageService.KEY)
            val conversationId = (consumer.target as ImMessage).conversationId
            val list = Collections.singletonList(consumer.target as ImMessage)
            service.updateMessages(MessageUpdateCallback(2), conversationId, list)
            CoroutineLauncher.launch(
                CoroutineScopes.create(CoroutineDispatchers.background), null, null,
                NotifyMsgLikeFeedbackAltAction(null), 3
            )
            TraceLogger.end("FeedbackPanelOpenHelper@aa11.notifyMsgLikeFeedback$1$3")
        }

        @JvmStatic
        fun onBillboardDelete(consumer: ActionConsumer3, value: Any?) {
            TraceLogger.begin("GameLiveGuessBoardManager@1365.registerBillboardDelete$1$1")
            // Handles removal of boards, acting only when the removed list holds the guess board.
            val list = (value as BoardDeleteEvent).boards
            // Only react when the guess board itself was removed
            if (list.any { it.bizType == "game" && it.subBizType == "game_guess" && it.boardId == "game_guess" }) {
                val reportParams = GuessReportParams.commonParams
                val manager = consumer.target as GuessBoardManager
                if (manager.isAnchor) {
                    GuessBoardManager.reportAnchorEvent(manager, "drag", null, null, 6)
                }
                // Cancels any pending guess subscription before marking the board deleted and the
                // status "INVALID", so a late result is not applied to a removed board.
                manager.guessDisposable?.dispose()
                manager.isBoardDeleted = true
                manager.guessStatus = "INVALID"
                // Only anchors also tell the server to abandon the room's guesses.
                if (manager.isAnchor) {
                    val channel = manager.dataChannel
                    // Without a data channel this string becomes "null", so whether the request
                    // goes out is decided by isValidRoomId.
                    val roomIdStr = (if (channel != null) LiveUtils.getRoomId(channel) else null).toString()
                    if (LiveUtils.isValidRoomId(roomIdStr)) {
                        ApiServiceProvider.getInstance()
                        val api = ApiServiceProvider.create(GameRevenueRetrofitApi::class.java)
                        val request = AbandonGuessByRoomRequest()
                        request.roomIdStr = roomIdStr
                        // The request runs on the IO scheduler and its result is delivered on the
                        // main thread to a new consumer holding the same manager. Errors go to the
                        // shared abandon-guess error handler.
                        api.abandonGuessesByRoomID(request)
                            .subscribeOn(IoSchedulers.io())
                            .observeOn(MainSchedulers.main())
                            .subscribe(ActionConsumer3(manager, 108), GuessErrorHandlers.ABANDON_GUESS)
                    }
                }
            }
            TraceLogger.end("GameLiveGuessBoardManager@1365.registerBillboardDelete$1$1")
        }

        @JvmStatic
        fun onReportUserRequestGuessLimit(consumer: ActionConsumer3, value: Any?) {
            TraceLogger.begin("GameLiveGuessInfoController@64b2.reportUserRequestGuessLimit$3")
            LiveUtils.safeRun(AwS528S0100000_1(consumer.target as GameLiveGuessInfoController, 302))
            TraceLogger.end("GameLiveGuessInfoController@64b2.reportUserRequestGuessLimit$3")
        }

        @JvmStatic
        fun onRequestTranscode(consumer: ActionConsumer3, value: Any?) {
            TraceLogger.begin("ReplayUtil@64b2.requestTranscode$2")
            (consumer.target as Function1<Any?, Any?>).invoke(0)
            TraceLogger.end("ReplayUtil@64b2.requestTranscode$2")
        }

        @JvmStatic
        fun onThumbnailLoadError(consumer: ActionConsumer3, value: Any?) {
            TraceLogger.begin("LocalImageThumbnailUtils@28a9.load\$disposable$2")
            val callback = consumer.target as Function1<Any?, Any?>?
            if (callback != null) {
                callback.invoke(null)
            }
            TraceLogger.end("LocalImageThumbnailUtils@28a9.load\$disposable$2")
        }

        @JvmStatic
        fun resumeFlowTypeStatus(consumer: ActionConsumer3, value: Any?) {
            TraceLogger.begin("FlowTypeRepository@cc0d.flowTypeStatus$2$1")
            val continuation = consumer.target as TaskContinuation
            ResultValue.constructorImpl(value)
            continuation.resumeWith(value)
            TraceLogger.end("FlowTypeRepository@cc0d.flowTypeStatus$2$1")
        }

        @JvmStatic
        fun resumeFlowTypeStatusWithError(consumer: ActionConsumer3, value: Any?) {
            TraceLogger.begin("FlowTypeRepository@cc0d.flowTypeStatus$2$2")
            val e = value as Throwable
            val continuation = consumer.target as TaskContinuation
            val failure = ResultFailure(e)
            ResultValue.constructorImpl(failure)
            continuation.resumeWith(failure)
            TraceLogger.end("FlowTypeRepository@cc0d.flowTypeStatus$2$2")
        }

        @JvmStatic
        fun onPopupActivity(consumer: ActionConsumer3, value: Any?) {
            TraceLogger.begin("PopupShowAction@1ee6.execute$1$5$1")
            val activity = (value as ActivityHolder).activity
            if (activity != null) {
                val resolvedActivity = ActivityResolver.resolve(activity)
                if (resolvedActivity != null) {
                    (consumer.target as Function1<Any?, Any?>).invoke(resolvedActivity)
                }
            }
            TraceLogger.end("PopupShowAction@1ee6.execute$1$5$1")
        }

        @JvmStatic
        fun onMixRankPreRequestSuccess(consumer: ActionConsumer3, value: Any?) {
            TraceLogger.begin("InboxSkylightStoryDataCenter@fba4.startMixRankPreRequest$1")
            val response = value as MixRankSkylightResponse
            if ((consumer.target as SkylightStoryDataCenter).requestState.transitionTo(5)) {
                (consumer.target as SkylightStoryDataCenter).clearPreRequest()
                val dataCenter = consumer.target as SkylightStoryDataCenter
                val currentTimeMillis = System.currentTimeMillis()
                val key = SkylightStoryDataCenter.getCacheKey()
                // A null cache key is stored as an empty string, and the cache entry is stamped
                // with the current epoch milliseconds.
                val cacheKey = key ?: ""
                val extra = StoryCacheExtra(currentTimeMillis, cacheKey)
                dataCenter.mixRankCache = StoryCacheData.MixRankResponseCache(response, extra)
            }
            TraceLogger.end("InboxSkylightStoryDataCenter@fba4.startMixRankPreRequest$1")
        }

        @JvmStatic
        fun onMixRankPreRequestError(consumer: ActionConsumer3, value: Any?) {
            TraceLogger.begin("InboxSkylightStoryDataCenter@fba4.startMixRankPreRequest$2")
            val e = value as Throwable
            (consumer.target as SkylightStoryDataCenter).requestState.transitionTo(6)
            ExceptionReporter.report(
                "notification_page", e,
                MapUtils.mapOf(
                    Pair("checkpoint", "SkylightStoryDataCenter#startMixRankPreRequest"),
                    Pair("api_path", "skylight/feed")
                )
            )
            TraceLogger.end("InboxSkylightStoryDataCenter@fba4.startMixRankPreRequest$2")
        }

        @JvmStatic
        fun onMessageReadResult(consumer: ActionConsumer3, element: Any?) {
            TraceLogger.begin("AiChatGenerateService@c920.isMessageRead$1")
            (consumer.target as ValueBox<Any?>).element = element
            TraceLogger.end("AiChatGenerateService@c920.isMessageRead$1")
        }

        @JvmStatic
        fun onSearchHorizontalLoadMore(consumer: ActionConsumer3, value: Any?) {
            TraceLogger.begin("SearchReviewAggregationCardVM@a895.searchHorizontalLoadMore$2")
            (consumer.target as Function1<Any?, Any?>).invoke(value)
            TraceLogger.end("SearchReviewAggregationCardVM@a895.searchHorizontalLoadMore$2")
        }
    }
}
