/*
 * Static handlers, each called with an ActionConsumer3 and a result value. Each handler casts
 * `target` and the result to the types it expects, then does one of these: resumes a coroutine
 * continuation, pushes a value into a subject, launches a coroutine, or updates UI or model state.
 * Every handler opens a TraceRecordKt section with a fixed label and closes it with the same
 * label. The only state shared between calls is the per-effect timestamp maps in EffectTimestamps,
 * which the apply-result handler reads and then clears. Handlers that resume a continuation must
 * run at most once for a given target, because a continuation cannot be resumed twice.
 */
package Y

import X.AddYoursRecommendManager
import X.AddYoursRecommendObserverCoroutine
import X.AiCreateScene
import X.ApiResponse
import X.BaseCarouselBottomFuncComponent
import X.BaseCountDownForAllModel
import X.CameraLog
import X.CarouselDelegate
import X.CarouselTab
import X.ChatMessage4
import X.Consumer2
import X.CoroutineLauncher
import X.EcomSaasReporter
import X.EcomSaasSwitchGate
import X.EffectEventInfo
import X.EffectOptimizationHelper
import X.EffectTimestamps
import X.ErrorIgnoringCallback
import X.EventSubject
import X.EventTracker6
import X.ExtraBaseResponse
import X.FlagPairStateUpdater
import X.GsonProviderHolder
import X.ImMessageRepository
import X.ImServiceHolder
import X.LikeEffectAppQuitTask
import X.ParamsBuilder
import X.ResponseChecker
import X.ServiceLocator
import X.StickerSelectEvent
import X.StringChecks
import X.TaskScope
import X.ThreeArgCallback
import X.ToastBuilder6
import X.ToolsLog
import X.TraceRecordKt
import android.os.SystemClock
import android.view.View
import com.bytedance.android.live.liveinteract.api.TicketContentUpdateEvent
import com.bytedance.android.live.liveinteract.multilive.model.GetFanTicketContentResponse
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.api.brand.likeeffect.LikeEffectServiceImpl
import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.ecommerce.api.model.Response
import com.ss.android.ugc.aweme.ecommerce.dependency.application.ApplicationDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.tools.sticker.core.addyours.AddYoursStickerTopicRepoApi
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.slideslip.fullwidthhorizontal.FullWidthHorizontalHelper
import com.ss.android.ugc.tiktok.lite.R
import java.util.Collections
import kotlin.Pair
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.jvm.internal.AwS563S0100000_1
import kotlin.text.a0
import kotlinx.coroutines.CancellableContinuation

/**
 * Holds the object a handler acts on in `target` (continuation, view, component or service)
 * together with an integer `action`. Each handler casts `target` to its own type, so a null or
 * mismatched target makes that cast throw.
 */
class ActionConsumer3(var target: Any?, val action: Int): Consumer2 {
    companion object {
        /**
         * Resolves a topic-recommendation request by resuming the continuation stored in `target`
         * with a Result, never with a thrown exception.
         */
        @JvmStatic
        fun onRecommendTopicsResult(target: ActionConsumer3, result: Any?) {
            TraceRecordKt.begin("AddYoursStickerTopicRepo@822c.requestRecommendTopicsByContent\$2\$1")
            result as AddYoursStickerTopicRepoApi.AddYoursTopicRecommendResp
            // Because `&&` short-circuits, element 0 is read only when the list is non-empty. A
            // null sticker or null text counts as empty.
            val isNotEmpty = with(result.recommendTopics) {
                isNotEmpty() && StringChecks.isNotEmpty(ListProtector.get(this, 0).addYoursSticker?.text)
            }
            // Resumes with success only when status is 0 and the first topic has non-empty sticker
            // text; otherwise the continuation is resumed with a failed result.
            if (result.statusCode == 0 && isNotEmpty) {
                (target.target as Continuation<Result<AddYoursStickerTopicRepoApi.AddYoursTopicRecommendResp>>).resume(Result.success(result))
            } else {
                (target.target as Continuation<Result<AddYoursStickerTopicRepoApi.AddYoursTopicRecommendResp>>).resume(Result.failure(IllegalStateException("no recommend topics, status=${result.statusCode}")))
            }
            TraceRecordKt.end("AddYoursStickerTopicRepo@822c.requestRecommendTopicsByContent\$2\$1")
        }

        /**
         * Error path of the same request: the Throwable is thrown into the waiting coroutine
         * instead of being wrapped in a failed Result.
         */
        @JvmStatic
        fun onRecommendTopicsError(target: ActionConsumer3, result: Any?) {
            TraceRecordKt.begin("AddYoursStickerTopicRepo@822c.requestRecommendTopicsByContent\$2\$2")
            result as Throwable
            (target.target as Continuation<Result<AddYoursStickerTopicRepoApi.AddYoursTopicRecommendResp>>).resumeWithException(result)
            TraceRecordKt.end("AddYoursStickerTopicRepo@822c.requestRecommendTopicsByContent\$2\$2")
        }
        /**
         * Moves the scene into the state built from the error and then cancels the running
         * generate job, if there is one, so no further images are produced after the failure.
         */
        @JvmStatic
        fun onGetImagesError(target: ActionConsumer3, result: Any?){
            TraceRecordKt.begin("Text2ImageRecordComponent@d61a.getImages\$4")
            result as Throwable
            (target.target as AiCreateScene).setState(AwS563S0100000_1(result, 101))
            (target.target as AiCreateScene).generateJob?.cancel(null)
            TraceRecordKt.end("Text2ImageRecordComponent@d61a.getImages\$4")

        }

        /**
         * Runs at app quit. It starts the quit task on the service's own scope only while the
         * service is enabled; when it is disabled, the event is ignored.
         */
        @JvmStatic
        fun onAppQuitSubscribe(target: ActionConsumer3, result: Any?){
            TraceRecordKt.begin("LikeEffectServiceImpl@2a22.initAppQuitDel\$subscribe\$1")
            val service = target.target as LikeEffectServiceImpl
            if (service.enabled) {
                CoroutineLauncher.launch(service.scope, null, null, LikeEffectAppQuitTask(service, null), 3)
            }
            TraceRecordKt.end("LikeEffectServiceImpl@2a22.initAppQuitDel\$subscribe\$1")
        }


        /**
         * Forwards the received string and the target subject into an observer coroutine.
         */
        @JvmStatic
        fun onAddYoursRecommendResult(target: ActionConsumer3, result: Any?) {
            TraceRecordKt.begin("AddYoursRecommendManager@6e64.observeAddYoursRecommendResult\$2\$1")
            result as String
            // Reading `scopeLazy.value` creates the shared scope on first use, so every later call
            // launches into that same scope.
            CoroutineLauncher.launch(
                AddYoursRecommendManager.scopeLazy.value as TaskScope,
                null,
                null,
                AddYoursRecommendObserverCoroutine(result, target.target as EventSubject, null),
                3
            )
            TraceRecordKt.end("AddYoursRecommendManager@6e64.observeAddYoursRecommendResult\$2\$1")
        }
        /**
         * Reports failure to the three-argument callback as an empty list with code -1. When the
         * Throwable has no message, "unknow error" is passed instead, so the third argument is
         * never null.
         */
        @JvmStatic
        fun onFetchMultiAudioError(target: ActionConsumer3, result: Any?) {
            TraceRecordKt.begin("TTSRequestLogicComponent@4d24.fetchMultiAudioFile\$3\$3")
            result as Throwable
            ToolsLog.error("TTSPanelUIComponent", "fetchMultiAudioFile failed")
            (target.target as ThreeArgCallback).invoke(emptyList<Any>(), -1, result.message ?: "unknow error")
            TraceRecordKt.end("TTSRequestLogicComponent@4d24.fetchMultiAudioFile\$3\$3")
        }
        /**
         * Ignores the result value and shows a fixed string resource as a toast built on the
         * target view. Each emission shows one toast.
         */
        @JvmStatic
        fun onTextLengthSubject(target: ActionConsumer3,result: Any?) {
            TraceRecordKt.begin("SetUpNicknameAssem@d47.initTextLengthSubject\$1")
            val toast = ToastBuilder6(target.target as View)
            toast.setText(R.string.dvn)
            toast.show()
            TraceRecordKt.end("SetUpNicknameAssem@d47.initTextLengthSubject\$1")

        }
        /**
         * Keeps the carousel selection in step with the sticker source.
         */
        @JvmStatic
        fun onEffectSource(target: ActionConsumer3,result: Any?){
            TraceRecordKt.begin("DefaultEffectCarouselBottomFuncComponent@a25f.effectSourceRequestObservable\$3")
            val item = (result as StickerSelectEvent).item
            // Only a CarouselTab carries an effect. It becomes the selection, its icon URL drives
            // loadCategory, and its state is refreshed. Any other item type clears the selection.
            if (item is CarouselTab) {
                val effect = item.effect
                (target.target as CarouselDelegate).selectedEffect = effect
                (target.target as CarouselDelegate).loadCategory((target.target as CarouselDelegate).getEffectIconUrl(effect))
                (target.target as CarouselDelegate).updateEffectState(effect)
            } else {
                (target.target as CarouselDelegate).selectedEffect = null
            }
            TraceRecordKt.end("DefaultEffectCarouselBottomFuncComponent@a25f.effectSourceRequestObservable\$3")
        }
        /**
         * The pair is read as (isVisible, withAnimation), as the log line shows. `first` is
         * written both to favoriteEnabledState and into the state updater, and `second` goes only
         * to the updater.
         */
        @JvmStatic
        fun onCarouselEffectAndSvcState(target: ActionConsumer3,result: Any?){
            TraceRecordKt.begin("DefaultEffectCarouselBottomFuncComponent@a25f.observeCarouselEffectAndSvcState\$3")
            (result as Pair<Boolean, Boolean>).let {
                CameraLog.info(
                    "CameraEffectCarouselBottomFuncComponent",
                    "isVisible=${it.first} withAnimation=${it.second}"
                )
                (target.target as CarouselDelegate).favoriteEnabledState.setValue(it.first)
                (target.target as CarouselDelegate).setState(FlagPairStateUpdater(it.first, it.second))
            }
            TraceRecordKt.end("DefaultEffectCarouselBottomFuncComponent@a25f.observeCarouselEffectAndSvcState\$3")
        }

        /**
         * The result is ignored. After favorites are fetched, only the currently selected effect's
         * state is refreshed, and nothing happens when there is no selection.
         */
        @JvmStatic
        fun onFetchFavoriteStickers(target: ActionConsumer3,result: Any?){
            TraceRecordKt.begin("BaseCarouselBottomFuncComponent@84.fetchFavoriteStickers\$1")
            (target.target as BaseCarouselBottomFuncComponent).let { carousel ->
                carousel.selectedEffect?.also {
                    carousel.updateEffectState(it)
                }
            }
            TraceRecordKt.end("BaseCarouselBottomFuncComponent@84.fetchFavoriteStickers\$1")
        }
        /**
         * Passes the visibility value to the target subject unchanged.
         */
        @JvmStatic
        fun onCarouselVisibility(target: ActionConsumer3,result: Any?){
            TraceRecordKt.begin("BaseCarouselBottomFuncComponent@84.observeCarouselVisibility\$2")
            (target.target as EventSubject).onNext(result)
            TraceRecordKt.end("BaseCarouselBottomFuncComponent@84.observeCarouselVisibility\$2")
        }

        /**
         * Measures apply latency from three timestamps per effect id (UI touch, apply start, apply
         * finish) and reports them as one event when all three are consistent.
         */
        @JvmStatic
        fun onApplyResultPerformance(target: ActionConsumer3,result: Any?){
            TraceRecordKt.begin("FullWidthEffectCarouselComponent@e1ee.onApplyResultPerformance\$1")
            result as Pair<Effect?, EffectEventInfo>
            val effect = result.first
            val info = result.second
            val eventType = info.eventType
            val status = info.applyStatus
            val info2 = info.applyInfo
            // Event 17 counts when status 9 comes with info 3, or when status is 4
            if (eventType == 17 && (if (status == 9) info2 == 3 else status == 4)) {
                (target.target as FullWidthHorizontalHelper).applyFinishedSubject.onNext(true)
                // applyFinishedSubject has already been signalled at this point, so a null effect
                // still counts as finished but skips timing.
                if (effect != null) {
                    val effectId = effect.effectId
                    // The finish time is stored before the durations are computed. As a result,
                    // start-to-finish and touch-to-finish are null only when the START or UI_TOUCH
                    // entry is missing.
                    EffectTimestamps.FINISH_MAP[effectId] = System.currentTimeMillis()
                    val params = ParamsBuilder()
                    // Touch-to-start is START minus UI_TOUCH. For example, touch at 1000 and start
                    // at 1200 gives 200.
                    val tUiToStart = EffectTimestamps.UI_TOUCH_MAP[effectId]?.let { t1 ->
                        EffectTimestamps.START_MAP[effectId]?.let { t2 ->
                            t2 - t1
                        }
                    }
                    tUiToStart?.let {
                        ToolsLog.info(EffectOptimizationHelper.TAG, "OptimizationApplyOpportunity", "touch_ui_to_start_apply_cost = $it")
                        params.putLong(it, "touch_ui_to_start_apply_cost")
                    }
                    // Start-to-finish is FINISH minus START. With start at 1200 and finish at 1500
                    // this gives 300.
                    val startToFinish = EffectTimestamps.START_MAP[effectId]?.let { t1 ->
                        EffectTimestamps.FINISH_MAP[effectId]?.let { t2 ->
                            t2 - t1
                        }
                    }
                    startToFinish?.let {
                        params.putLong(it, "start_apply_to_apply_finish_cost")
                        ToolsLog.info(EffectOptimizationHelper.TAG, "OptimizationApplyOpportunity", "start_apply_to_apply_finish_cost = $it")
                    }
                    // Despite its name, this is FINISH minus UI_TOUCH, the whole span; in the
                    // example, 1500 − 1000 = 500. It is logged under the
                    // "touch_ui_to_apply_finish_coast" key.
                    val tFinishToUi = EffectTimestamps.UI_TOUCH_MAP[effectId]?.let { t1 ->
                        EffectTimestamps.FINISH_MAP[effectId]?.let { t2 ->
                            t2 - t1
                        }
                    }
                    tFinishToUi?.let {
                        params.putLong(it, "touch_ui_to_apply_finish_coast")
                        ToolsLog.info(EffectOptimizationHelper.TAG, "OptimizationApplyOpportunity", "touch_ui_to_apply_finish_coast = $it")
                    }
                    // The cache flag is added only when one was recorded: "1" for true, "0" for
                    // false.
                    if (EffectTimestamps.IS_RESOURCE_CACHE[effectId] != null) {
                        params.putString("is_resource_cache", if (EffectTimestamps.IS_RESOURCE_CACHE[effectId] == true) "1" else "0")
                    }
                    // All four entries for this id are removed whether or not anything is
                    // reported, so the next apply of the same effect starts with empty maps.
                    EffectTimestamps.IS_RESOURCE_CACHE.remove(effectId)
                    EffectTimestamps.START_MAP.remove(effectId)
                    EffectTimestamps.FINISH_MAP.remove(effectId)
                    EffectTimestamps.UI_TOUCH_MAP.remove(effectId)
                    // Reporting requires all three durations. If any timestamp was missing, the
                    // data is logged as invalid and dropped.
                    if (tFinishToUi != null && startToFinish != null && tUiToStart != null) {
                        // The total span must be at least each of its parts. In the example, 500 ≥
                        // 200 and 500 ≥ 300, so the event is sent; otherwise the data is dropped
                        // as inaccurate.
                        if (tFinishToUi >= tUiToStart && tFinishToUi >= startToFinish) {
                            val data = params.params
                            ToolsLog.warn(EffectOptimizationHelper.TAG, "OptimizationApplyOpportunity", data.toString())
                            EventTracker6.onEvent("touch_ui_to_apply_effect_event", data)
                        } else {
                            ToolsLog.warn(EffectOptimizationHelper.TAG, "OptimizationApplyOpportunity", "Data size is inaccurate, discard the reporting")
                        }
                    } else {
                        ToolsLog.warn(EffectOptimizationHelper.TAG, "OptimizationApplyOpportunity", "Invalid reporting, discarded")
                    }
                }
            }
            TraceRecordKt.end("FullWidthEffectCarouselComponent@e1ee.onApplyResultPerformance\$1")
        }

        /**
         * Stores the music id on the edit model when the id passes the check below. This handler
         * does not resume anything.
         */
        @JvmStatic
        fun onLoadMusic(target: ActionConsumer3,result: Any?) {
            TraceRecordKt.begin("ChangAvatarActionStage@89ff.loadMusic\$2\$1\$1\$2")
            result as AVMusic
            // The id must be non-null and a0.LJJJ must return false for it. The stored value is a
            // JSON array holding only that id, produced by the shared Gson instance.
            result.musicId?.takeIf { !a0.LJJJ(it) }?.let {
                (target.target as VideoPublishEditModel).setFirstStickerMusicIdsJson(
                    GsonProtectorUtils.toJson(
                        GsonProviderHolder.getInstance().gson,
                        Collections.singletonList(result.musicId)
                    )
                )
            }
            TraceRecordKt.end("ChangAvatarActionStage@89ff.loadMusic\$2\$1\$1\$2")
        }

        /**
         * Completes the waiting coroutine with false, which is the result for the path where no
         * music is loaded.
         */
        @JvmStatic
        fun onLoadMusicEmpty(target: ActionConsumer3,result: Any?) {
            TraceRecordKt.begin("ChangAvatarActionStage@89ff.loadMusic\$2\$1\$1\$3")
            (target.target as Continuation<Boolean>).resume(false)
            TraceRecordKt.end("ChangAvatarActionStage@89ff.loadMusic\$2\$1\$1\$3")
        }

        /**
         * Ignores the result value and asks the IM service to refetch the conversation of the
         * target message.
         */
        @JvmStatic
        fun onNotifyMsgLikeFeedback(target: ActionConsumer3,result: Any?) {
            TraceRecordKt.begin("FeedbackPanelOpenHelper@aa11.notifyMsgLikeFeedback\$1\$1")
            val imService = ImServiceHolder.getImService(ImMessageRepository.Companion)
            val convId = (target.target as ChatMessage4).conversationId
            val listOf = Collections.singletonList(target.target as ChatMessage4)
            // The message is passed as a one-element list together with its own conversation id,
            // and the callback is built to ignore errors.
            imService.fetchConversations(ErrorIgnoringCallback(0), convId, listOf)
            TraceRecordKt.end("FeedbackPanelOpenHelper@aa11.notifyMsgLikeFeedback\$1\$1")
        }

        /**
         * Unwraps an ApiResponse to its body when needed, then resumes the cancellable
         * continuation with that body when it is a Response, or with null when it is not.
         */
        @JvmStatic
        fun onPrefetchSuccess(target: ActionConsumer3,result: Any?) {
            TraceRecordKt.begin("OrderCenterPreview@5a19.prefectch\$lambda\$2\$\$inlined\$invoke\$1")
            (if (result is ApiResponse) result.body else result).also { response ->
                if (Response::class.java.isAssignableFrom(Response::class.java) || response !is Response<*>) {
                    (target.target as CancellableContinuation<Response<*>?>).resume(response as? Response<*>)
                } else {
                    ((if (response.isCodeOK) response.data ?: true else null) as? Response<*>).also {
                        (target.target as CancellableContinuation<Response<*>?>).resume(it)
                    }
                }
            }
            TraceRecordKt.end("OrderCenterPreview@5a19.prefectch\$lambda\$2\$\$inlined\$invoke\$1")
        }

        /**
         * Error path of the prefetch. Whether the continuation fails or gets null depends on the
         * application dependency service.
         */
        @JvmStatic
        fun onPrefetchError(target: ActionConsumer3,result: Any?) {
            TraceRecordKt.begin("OrderCenterPreview@5a19.prefectch\$lambda\$2\$\$inlined\$invoke\$2")
            result as Throwable
            // The service comes from one of two lookups. Both initialize ServiceLocator first, so
            // the registry is ready before the lookup.
            val iApplicationDependencyService: IECommerceHostService?
            if (EcomSaasSwitchGate.isEnabled()) {
                ServiceLocator.INSTANCE.init()
                val startTime = SystemClock.elapsedRealtime()
                iApplicationDependencyService =
                    ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false)
                EcomSaasReporter.reportServiceLoad(
                    startTime,
                    1,
                    IApplicationDependencyService::class.java.name,
                    iApplicationDependencyService?.javaClass?.name,
                    iApplicationDependencyService != null
                )
            } else {
                ServiceLocator.INSTANCE.init()
                iApplicationDependencyService =
                    ServiceLocator.registry.getService(IApplicationDependencyService::class.java)
            }
            // In a local test, the original Throwable is thrown into the caller. Otherwise the
            // caller receives null, which means the prefetch error is swallowed.
            if ((iApplicationDependencyService as IApplicationDependencyService).isLocalTest()) {
                (target.target as CancellableContinuation<Response<*>?>).resumeWithException(result)
            } else {
                (target.target as CancellableContinuation<Response<*>?>).resume(null)
            }
            TraceRecordKt.end("OrderCenterPreview@5a19.prefectch\$lambda\$2\$\$inlined\$invoke\$2")
        }

        /**
         * Handles a fan-ticket content response. Nothing happens unless the response is a success
         * with non-null data, a fan-ticket method and a room notice.
         */
        @JvmStatic
        fun onFanTicketContent(target: ActionConsumer3,result: Any?) {
            TraceRecordKt.begin("BaseCountDownForAllV2Model@d337.requestFanTicketContent\$2")
            result as ExtraBaseResponse<*>
            // ResponseChecker decides success. A failed response neither notifies the model nor
            // posts an event.
            if (ResponseChecker.isSuccess(result)) {
                (result.data as GetFanTicketContentResponse.ResponseData?)?.let {
                    it.fanTicketMethod?.fanTicketRoomNotice?.let { notice ->
                        val baseModel = target.target as BaseCountDownForAllModel
                        baseModel.onFanTicketNotice(notice)
                        // The model is told about the notice first. The same notice is then posted
                        // as a TicketContentUpdateEvent on the data channel, but only when that
                        // channel is non-null.
                        baseModel.dataChannel?.Py0(TicketContentUpdateEvent::class.java, notice)
                    }
                }
            }
            TraceRecordKt.end("BaseCountDownForAllV2Model@d337.requestFanTicketContent\$2")
        }
    }
}
