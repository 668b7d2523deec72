/*
 * Collects small callbacks. Each is a static function that gets an ActionConsumer3 and the emitted
 * value, casts target to the object it needs, and hands the value on: it resumes a continuation,
 * updates a view model, widget or view, calls a lambda, or reports an error. The target field is
 * the only state they share. Before a handler runs, target must hold the type that handler casts
 * it to. Many handlers form success and failure pairs for the same request: the success path
 * passes data on, and the failure path wraps the Throwable in ResultFailure, logs it, or replaces
 * it with a default. Every handler opens and closes its TraceSection with the same label.
 */
package Y

import app.ui.ApiResponse
import app.ui.BoostCardWidget
import app.ui.CancellableContinuation3
import app.ui.Consumer2
import app.ui.Disposable
import app.ui.DonationStickerController
import app.ui.EcomSaasReporter
import app.ui.EcomSaasSwitchGate
import app.ui.EventSender2
import app.ui.ExtraBaseResponse
import app.ui.GuestShowdownAnchorModel
import app.ui.HostBoardListHolder
import app.ui.LiveNotifyMessageFrequencyManager
import app.ui.Logger26
import app.ui.ResolveEmitter
import app.ui.ResponseChecker
import app.ui.Result2
import app.ui.ResultContinuation
import app.ui.ResultFailure
import app.ui.ScenePageHost
import app.ui.ServiceLocator9
import app.ui.ToastBuilder6
import app.ui.TraceSection
import app.ui.TuxDialogHelper
import app.ui.ValueBox
import app.ui.ValueErrorCollector

import android.app.Activity
import android.graphics.Bitmap
import android.os.SystemClock
import android.view.View
import com.bytedance.android.live.liveinteract.multilive.model.GuestShowdownCloseResponse
import com.bytedance.android.live.liveinteract.multilive.model.GuestShowdownFinishToPunishmentResponse
import com.bytedance.android.live.liveinteract.multilive.model.GuestShowdownUpdateResponse
import com.bytedance.android.live.liveinteract.multilive.social.model.SoundWaveEffectListResp
import com.bytedance.android.live.network.response.BaseResponse
import com.bytedance.android.livesdk.boostcard.BoostedUsersPoint
import com.bytedance.android.livesdk.boostcard.LiveGiftBoostCardUserStatusResponse
import com.bytedance.android.livesdk.chatroom.event.DonationBoardVisibleEvent
import com.bytedance.android.livesdk.chatroom.model.MsgNotifyControlResp
import com.bytedance.android.livesdkapi.depend.model.live.MsgNotifyQuota
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.creatortools.creatorplus.CreatorPlusFeaturesResponse
import com.ss.android.ugc.aweme.ecommerce.api.model.Response
import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.model.SearchDistrictsData
import com.ss.android.ugc.aweme.ecommerce.dependency.application.ApplicationDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService
import com.ss.android.ugc.profile.business.creator.monetization.mine.CreatorToolsNavBarSettingViewModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS15S0010000_1
import org.json.JSONObject
import webcast.data.host_board.HostBoard
import webcast.data.multi_guest_play.GuestShowdownContent

// Static callback handlers: each one takes its target from the consumer and runs inside a trace section.
open class ActionConsumer3 : Consumer2<Any> {
    /**
     * Each handler casts this field to a different type: ValueBox, a continuation, a view model, a
     * View, a lambda and so on. It must hold what the chosen handler expects, or the cast throws
     * ClassCastException. Only clearThumbnail and syncDecreaseQuota accept null here; every other
     * handler casts to a non-null type.
     */
    @JvmField
    var target: Any? = null

    companion object {
        /**
         * Disposes whatever Disposable the ValueBox in target currently holds and ignores the
         * emitted value. An empty box, meaning a null element, makes the call a no-op.
         */
        @JvmStatic
        fun disposeElement(consumer: ActionConsumer3, value: Any?) {
            TraceSection.begin("UserStore@9550.save\$2")
            val element = (consumer.target as ValueBox).element as Disposable?
            element?.dispose()
            TraceSection.end("UserStore@9550.save\$2")
        }

        /**
         * Success half of a strategy-check pair. It resumes the continuation in target with the
         * response's data itself, not wrapped, and a null data field resumes with null.
         * resumeStrategyError resumes with a ResultFailure instead, so the two outcomes differ by
         * type.
         */
        @JvmStatic
        fun resumeStrategyResult(consumer: ActionConsumer3, value: Any?) {
            TraceSection.begin("StrategySDKManager@738d.checkStrategy\$2\$1")
            val response = value as BaseResponse<*>
            val continuation: ResultContinuation<Any?> = consumer.target as CancellableContinuation3<Any?>
            val data = response.data
            Result2.constructor_impl(data)
            continuation.resumeWith(data)
            TraceSection.end("StrategySDKManager@738d.checkStrategy\$2\$1")
        }

        /**
         * Wraps the Throwable in ResultFailure before resuming, so the waiting continuation gets a
         * failure value rather than the raw exception.
         */
        @JvmStatic
        fun resumeStrategyError(consumer: ActionConsumer3, value: Any?) {
            TraceSection.begin("StrategySDKManager@738d.checkStrategy\$2\$2")
            val e = value as Throwable
            val continuation: ResultContinuation<Any?> = consumer.target as CancellableContinuation3<Any?>
            val failure = ResultFailure(e)
            Result2.constructor_impl(failure)
            continuation.resumeWith(failure)
            TraceSection.end("StrategySDKManager@738d.checkStrategy\$2\$2")
        }

        /**
         * Forwards a remote-search Throwable to the ValueErrorCollector in target.
         * collectMentionSearchError does the same under its own trace label.
         */
        @JvmStatic
        fun collectRemoteSearchError(consumer: ActionConsumer3, value: Any?) {
            TraceSection.begin("VideoCaptionMentionRemoteSearchChunk@558a.toDeferred\$2")
            val e = value as Throwable
            (consumer.target as ValueErrorCollector).acceptError(e)
            TraceSection.end("VideoCaptionMentionRemoteSearchChunk@558a.toDeferred\$2")
        }

        /**
         * Rebuilds the widget's pointsList from the response, then always dispatches a
         * live_boost_card_event carrying it.
         */
        @JvmStatic
        fun recordChartPoints(consumer: ActionConsumer3, value: Any?) {
            TraceSection.begin("LiveConsumeBoostCardPresenter@7d3a.getChartDataList\$1")
            val response = value as BaseResponse<*>?
            (consumer.target as BoostCardWidget).pointsList.clear()
            if (response != null) {
                val data = response.data as LiveGiftBoostCardUserStatusResponse?
                if (data != null) {
                    val points: List<BoostedUsersPoint>? = data.mPoints
                    if (points != null) {
                        val presenter = consumer.target as BoostCardWidget
                        // Adds one entry per point, in response order: points with mTotalUsers 3
                        // and 5 leave the list holding 3 then 5.
                        for (point in points) {
                            presenter.pointsList.add(point.mTotalUsers)
                        }
                    }
                }
            }
            // The points go out under the key "points" as the list's toString text, not as a JSON
            // array. The timestamp is the wall-clock time of this callback.
            val json = JSONObject()
            json.put("points", (consumer.target as BoostCardWidget).pointsList.toString())
            EventSender2.dispatchEvent("live_boost_card_event", json, System.currentTimeMillis(), false)
            TraceSection.end("LiveConsumeBoostCardPresenter@7d3a.getChartDataList\$1")
        }

        /**
         * Passes the loaded asset value unchanged to the emitter's onSuccess.
         * emitTemplateAssetError is its failure counterpart.
         */
        @JvmStatic
        fun emitTemplateAsset(consumer: ActionConsumer3, value: Any?) {
            TraceSection.begin("PhotoTemplateRepo@4654.fetchItemAsset\$1\$2\$onSuccess\$2")
            (consumer.target as ResolveEmitter).onSuccess(value)
            TraceSection.end("PhotoTemplateRepo@4654.fetchItemAsset\$1\$2\$onSuccess\$2")
        }

        @JvmStatic
        fun emitTemplateAssetError(consumer: ActionConsumer3, value: Any?) {
            TraceSection.begin("PhotoTemplateRepo@4654.fetchItemAsset\$1\$2\$onSuccess\$3")
            // The value is cast to Throwable, so a value of any other type fails here before
            // onError is reached.
            val e = value as Throwable
            (consumer.target as ResolveEmitter).onError(e)
            TraceSection.end("PhotoTemplateRepo@4654.fetchItemAsset\$1\$2\$onSuccess\$3")
        }

        /**
         * Sets the red-dot state to true when at least one feature asks for a red dot.
         */
        @JvmStatic
        fun updateRedDotState(consumer: ActionConsumer3, value: Any?) {
            TraceSection.begin("CreatorToolsNavBarSettingViewModel@2295.getShowRedDot\$2")
            val features = (value as CreatorPlusFeaturesResponse).features
            var hasRedDot = false
            // A null or empty feature list skips the loop and leaves hasRedDot false. Otherwise
            // the loop stops at the first flagged feature: with three features where only the
            // second has showRedDot, it stops after checking two.
            if (features != null && !features.isEmpty()) {
                for (feature in features) {
                    if (feature.showRedDot) {
                        hasRedDot = true
                        break
                    }
                }
            }
            val viewModel = consumer.target as CreatorToolsNavBarSettingViewModel
            // The second constructor argument is passed as given. Only the boolean differs between
            // this call and the one in clearRedDotState.
            viewModel.setState(AwS15S0010000_1(hasRedDot, 7))
            TraceSection.end("CreatorToolsNavBarSettingViewModel@2295.getShowRedDot\$2")
        }

        /**
         * Ignores the value and always sets the red-dot state to false, using the same constructor
         * arguments as updateRedDotState apart from the boolean.
         */
        @JvmStatic
        fun clearRedDotState(consumer: ActionConsumer3, value: Any?) {
            TraceSection.begin("CreatorToolsNavBarSettingViewModel@2295.getShowRedDot\$3")
            val viewModel = consumer.target as CreatorToolsNavBarSettingViewModel
            viewModel.setState(AwS15S0010000_1(false, 7))
            TraceSection.end("CreatorToolsNavBarSettingViewModel@2295.getShowRedDot\$3")
        }

        /**
         * Applies the quota config from the response to a single component through
         * LiveNotifyMessageFrequencyManager.updateComponentQuotas.
         */
        @JvmStatic
        fun syncDecreaseQuota(consumer: ActionConsumer3, value: Any?) {
            TraceSection.begin("LiveNotifyMessageFrequencyManager@3a91.syncDecreaseQuota\$5")
            // response.data must be MsgNotifyControlResp.Data, or the cast in the update call
            // below throws.
            val response = value as BaseResponse<*>
            val quotas: HashMap<Long, MsgNotifyQuota> = LiveNotifyMessageFrequencyManager.componentQuotas
            // target holds the component id. A null id is sent on as 0L.
            val componentId = consumer.target as Long?
            LiveNotifyMessageFrequencyManager.updateComponentQuotas(
                componentId ?: 0L,
                (response.data as MsgNotifyControlResp.Data).quotaConfig
            )
            TraceSection.end("LiveNotifyMessageFrequencyManager@3a91.syncDecreaseQuota\$5")
        }

        /**
         * Turns a district-search result into a SearchDistrictsData or null and resumes the
         * continuation in target with it. Neither branch resumes with a failure, and each path
         * resumes exactly once.
         */
        @JvmStatic
        fun resumeDistrictSearch(consumer: ActionConsumer3, value: Any?) {
            TraceSection.begin("DistrictFragment@520d.createTopSearchBoxListener\$searchListener\$1\$onSearch\$1\$invokeSuspend\$\$inlined\$invoke\$1")
            var loaded: Any? = value
            // An ApiResponse is unwrapped to its payload first, so the checks below see the inner
            // object.
            if (loaded is ApiResponse) {
                loaded = loaded.payload
            }
            // This result depends only on the two classes. When Response is not a supertype of
            // SearchDistrictsData and the payload is a Response, the wrapped data is taken out;
            // otherwise the payload itself is used.
            val assignableFrom = Response::class.java.isAssignableFrom(SearchDistrictsData::class.java)
            var convertedData: Any? = null
            if (!assignableFrom && loaded is Response<*>) {
                val baseResponse = loaded
                if (baseResponse.isCodeOK()) {
                    var raw: Any? = baseResponse.data
                    // Null data becomes true, which is not a SearchDistrictsData, so an OK
                    // response with no data also resumes with null. Only data of the right type is
                    // passed on.
                    if (raw == null) {
                        raw = true
                    }
                    if (raw is SearchDistrictsData) {
                        convertedData = raw
                    }
                }
                // Resumes even when the code is not OK; convertedData is then still null.
                val continuation: ResultContinuation<Any?> = consumer.target as CancellableContinuation3<Any?>
                Result2.constructor_impl(convertedData)
                continuation.resumeWith(convertedData)
            } else {
                val continuation: ResultContinuation<Any?> = consumer.target as CancellableContinuation3<Any?>
                // In this branch, any payload other than a SearchDistrictsData is replaced by
                // null, including an unconverted Response.
                if (loaded !is SearchDistrictsData) {
                    loaded = null
                }
                Result2.constructor_impl(loaded)
                continuation.resumeWith(loaded)
            }
            TraceSection.end("DistrictFragment@520d.createTopSearchBoxListener\$searchListener\$1\$onSearch\$1\$invokeSuspend\$\$inlined\$invoke\$1")
        }

        /**
         * Forgets the tracked board when the incoming list contains its id. If no board matches,
         * nothing changes.
         */
        @JvmStatic
        fun clearMatchedBoard(consumer: ActionConsumer3, value: Any?) {
            TraceSection.begin("DonationStickerJsEventSubscriber@9cf1.observeEvent\$3")
            val boards: List<HostBoard> = (value as HostBoardListHolder).boards
            val subscriber = consumer.target as DonationStickerController
            // Only the first board whose id matches the current one is handled.
            for (board in boards) {
                if (board.boardId != subscriber.boardId) {
                    continue
                }
                // Runs while boardId and boardName still hold the removed board's values; both are
                // blanked right after.
                subscriber.reportBoardRemoved()
                subscriber.boardId = ""
                subscriber.boardName = ""
                // Skipped when channel is null. The blanking above still happens.
                subscriber.channel?.Py0(DonationBoardVisibleEvent::class.java, false)
                break
            }
            TraceSection.end("DonationStickerJsEventSubscriber@9cf1.observeEvent\$3")
        }

        /**
         * Hands the lambda in target the activity resolved through TuxDialogHelper.findActivity,
         * or null when the host returns no activity.
         */
        @JvmStatic
        fun notifyActivityResumed(consumer: ActionConsumer3, value: Any?) {
            TraceSection.begin("IMContactShareUtils@b101.subscribeActivityResumed\$obs\$1")
            val sc = value as ScenePageHost
            val callback = consumer.target as Function1<Any?, Any?>
            val activity: Activity? = sc.getActivity()
            callback.invoke(if (activity != null) TuxDialogHelper.findActivity(activity) else null)
            TraceSection.end("IMContactShareUtils@b101.subscribeActivityResumed\$obs\$1")
        }

        /**
         * Ignores the value and shows the R.string.fis toast built from the View in target.
         * showNicknameHintForLength does the same under a different trace label.
         */
        @JvmStatic
        fun showNicknameHintForEditText(consumer: ActionConsumer3, value: Any?) {
            TraceSection.begin("SetAvatarNicknameFragment@4954.initEditText\$2")
            val toast = ToastBuilder6(consumer.target as View)
            toast.setMessage(R.string.fis)
            toast.show()
            TraceSection.end("SetAvatarNicknameFragment@4954.initEditText\$2")
        }

        @JvmStatic
        fun showNicknameHintForLength(consumer: ActionConsumer3, value: Any?) {
            TraceSection.begin("SetNicknameFragment@6648.initTextLengthSubject\$1")
            val toast = ToastBuilder6(consumer.target as View)
            toast.setMessage(R.string.fis)
            toast.show()
            TraceSection.end("SetNicknameFragment@6648.initTextLengthSubject\$1")
        }

        /**
         * Passes response.data unchanged, possibly null, to the success lambda in target.
         */
        @JvmStatic
        fun deliverRechargeData(consumer: ActionConsumer3, value: Any?) {
            TraceSection.begin("RechargeTaskApiUtilKt@ac28.requestRechargeApi\$1\$1")
            val response = value as BaseResponse<*>
            val onSuccess = consumer.target as Function1<Any?, Any?>
            onSuccess.invoke(response.data)
            TraceSection.end("RechargeTaskApiUtilKt@ac28.requestRechargeApi\$1\$1")
        }

        /**
         * Logs the Throwable, then calls the no-argument lambda in target. The error itself is not
         * passed to the lambda.
         */
        @JvmStatic
        fun reportRechargeError(consumer: ActionConsumer3, value: Any?) {
            TraceSection.begin("RechargeTaskApiUtilKt@ac28.requestRechargeApi\$1\$2")
            Logger26.error(value as Throwable)
            val onError = consumer.target as Function0<Any?>
            onError.invoke()
            TraceSection.end("RechargeTaskApiUtilKt@ac28.requestRechargeApi\$1\$2")
        }

        /**
         * Resumes the continuation with the value exactly as received. resumeStickerError wraps
         * its Throwable in ResultFailure instead.
         */
        @JvmStatic
        fun resumeStickerResult(consumer: ActionConsumer3, value: Any?) {
            TraceSection.begin("StickerEffectResourceRepository@b16f.fetchSearchSticker\$2\$1")
            val continuation = consumer.target as ResultContinuation<Any?>
            Result2.constructor_impl(value)
            continuation.resumeWith(value)
            TraceSection.end("StickerEffectResourceRepository@b16f.fetchSearchSticker\$2\$1")
        }

        /**
         * Follows the same failure path as resumeStrategyError, but casts target only to
         * ResultContinuation rather than CancellableContinuation3.
         */
        @JvmStatic
        fun resumeStickerError(consumer: ActionConsumer3, value: Any?) {
            TraceSection.begin("StickerEffectResourceRepository@b16f.fetchSearchSticker\$2\$2")
            val e = value as Throwable
            val continuation = consumer.target as ResultContinuation<Any?>
            val failure = ResultFailure(e)
            Result2.constructor_impl(failure)
            continuation.resumeWith(failure)
            TraceSection.end("StickerEffectResourceRepository@b16f.fetchSearchSticker\$2\$2")
        }

        /**
         * The value must be a Bitmap; it is set on the TuxIconView in target.
         */
        @JvmStatic
        fun showRelationLabel(consumer: ActionConsumer3, value: Any?) {
            TraceSection.begin("ProfileHeaderRelationLabelComponent@f63d.displayMixedRelationLabel\$1")
            val bitmap = value as Bitmap
            (consumer.target as TuxIconView).setImageBitmap(bitmap)
            TraceSection.end("ProfileHeaderRelationLabelComponent@f63d.displayMixedRelationLabel\$1")
        }

        /**
         * Logs the error under the PipGuideDialogWidget tag and reports false to the lambda in
         * target. The caller gets a plain negative answer instead of the exception.
         */
        @JvmStatic
        fun reportPipConfigError(consumer: ActionConsumer3, value: Any?) {
            TraceSection.begin("PipGuideDialogWidget@94fb.getPipConfig\$2")
            Logger26.error("PipGuideDialogWidget", "getPipConfig error", value as Throwable)
            (consumer.target as Function1<Any?, Any?>).invoke(false)
            TraceSection.end("PipGuideDialogWidget@94fb.getPipConfig\$2")
        }

        /**
         * Failure half of resumeDistrictSearch. Whether the error reaches the continuation depends
         * on the resolved application dependency service.
         */
        @JvmStatic
        fun resumeDistrictSearchError(consumer: ActionConsumer3, value: Any?) {
            TraceSection.begin("DistrictFragment@520d.createTopSearchBoxListener\$searchListener\$1\$onSearch\$1\$invokeSuspend\$\$inlined\$invoke\$2")
            val e = value as Throwable
            val resolvedService: IECommerceHostService?
            if (EcomSaasSwitchGate.isEnabled()) {
                ServiceLocator9.instance.ensureInitialized()
                val startMillis: Long = SystemClock.elapsedRealtime()
                resolvedService = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false)
                val found = resolvedService != null
                EcomSaasReporter.reportServiceResolution(
                    startMillis,
                    1,
                    IApplicationDependencyService::class.java.name,
                    if (resolvedService != null) resolvedService.javaClass.name else null,
                    found
                )
            } else {
                ServiceLocator9.instance.ensureInitialized()
                resolvedService = ServiceLocator9.services.getService(IApplicationDependencyService::class.java)
            }
            // Only in local test mode is the Throwable delivered as a ResultFailure. Otherwise the
            // continuation resumes with null, so the search simply ends without a result.
            if ((resolvedService as IApplicationDependencyService).isLocalTest()) {
                val continuation: ResultContinuation<Any?> = consumer.target as CancellableContinuation3<Any?>
                val failure = ResultFailure(e)
                Result2.constructor_impl(failure)
                continuation.resumeWith(failure)
            } else {
                val continuation: ResultContinuation<Any?> = consumer.target as CancellableContinuation3<Any?>
                Result2.constructor_impl(null)
                continuation.resumeWith(null)
            }
            TraceSection.end("DistrictFragment@520d.createTopSearchBoxListener\$searchListener\$1\$onSearch\$1\$invokeSuspend\$\$inlined\$invoke\$2")
        }

        /**
         * Same as collectRemoteSearchError, under the mention-search view model's trace label.
         */
        @JvmStatic
        fun collectMentionSearchError(consumer: ActionConsumer3, value: Any?) {
            TraceSection.begin("VideoCaptionMentionSearchViewModel@1e86.toDeferred\$2")
            val e = value as Throwable
            (consumer.target as ValueErrorCollector).acceptError(e)
            TraceSection.end("VideoCaptionMentionSearchViewModel@1e86.toDeferred\$2")
        }

        /**
         * Ignores the value and calls the lambda in target with null. When target is null it does
         * nothing.
         */
        @JvmStatic
        fun clearThumbnail(consumer: ActionConsumer3, value: Any?) {
            TraceSection.begin("LocalImageThumbnailUtils@a178.load\$disposable\$2")
            val onSuccess = consumer.target as Function1<Any?, Any?>?
            if (onSuccess != null) {
                onSuccess.invoke(null)
            }
            TraceSection.end("LocalImageThumbnailUtils@a178.load\$disposable\$2")
        }

        /**
         * On success, hands the response's guide to the lambda in target. On failure, no callback
         * runs at all.
         */
        @JvmStatic
        fun deliverSoundWaveGuide(consumer: ActionConsumer3, value: Any?) {
            TraceSection.begin("MultiLiveSettingDialog@35b9.getSoundWaveActivityContent\$1")
            val response = value as ExtraBaseResponse<*>
            if (ResponseChecker.isSuccess(response)) {
                val onSuccess = consumer.target as Function1<Any?, Any?>
                onSuccess.invoke((response.data as SoundWaveEffectListResp.ResponseData).guide)
            }
            TraceSection.end("MultiLiveSettingDialog@35b9.getSoundWaveActivityContent\$1")
        }

        /**
         * On success, tears down the aux stream before looking at the content, so the stream is
         * destroyed even when playContent is null.
         */
        @JvmStatic
        fun handleClosePlay(consumer: ActionConsumer3, value: Any?) {
            TraceSection.begin("GuestShowdownAnchorModel@a0c3.requestClosePlay\$1")
            val response = value as ExtraBaseResponse<*>
            if (ResponseChecker.isSuccess(response)) {
                (consumer.target as GuestShowdownAnchorModel).destroyAuxStream()
                val content: GuestShowdownContent? = (response.data as GuestShowdownCloseResponse.ResponseData).playContent
                // Non-null content is passed on tagged "requestClosePlay". The two handlers below
                // follow the same pattern with their own request names.
                if (content != null) {
                    (consumer.target as GuestShowdownAnchorModel).handleRequestedContent(content, "requestClosePlay")
                }
            }
            TraceSection.end("GuestShowdownAnchorModel@a0c3.requestClosePlay\$1")
        }

        /**
         * Same success-only flow as handleClosePlay, without destroying the aux stream.
         * response.data must be a GuestShowdownFinishToPunishmentResponse.ResponseData.
         */
        @JvmStatic
        fun handleFinishToPunishment(consumer: ActionConsumer3, value: Any?) {
            TraceSection.begin("GuestShowdownAnchorModel@a0c3.requestFinishToPunishment\$1")
            val response = value as ExtraBaseResponse<*>
            if (ResponseChecker.isSuccess(response)) {
                val content: GuestShowdownContent? = (response.data as GuestShowdownFinishToPunishmentResponse.ResponseData).playContent
                if (content != null) {
                    (consumer.target as GuestShowdownAnchorModel).handleRequestedContent(content, "requestFinishToPunishment")
                }
            }
            TraceSection.end("GuestShowdownAnchorModel@a0c3.requestFinishToPunishment\$1")
        }

        /**
         * Same as handleFinishToPunishment, for an update-config response. A failed response or
         * null content leaves the model untouched.
         */
        @JvmStatic
        fun handleUpdateConfig(consumer: ActionConsumer3, value: Any?) {
            TraceSection.begin("GuestShowdownAnchorModel@a0c3.requestUpdateConfig\$1")
            val response = value as ExtraBaseResponse<*>
            if (ResponseChecker.isSuccess(response)) {
                val content: GuestShowdownContent? = (response.data as GuestShowdownUpdateResponse.ResponseData).playContent
                if (content != null) {
                    (consumer.target as GuestShowdownAnchorModel).handleRequestedContent(content, "requestUpdateConfig")
                }
            }
            TraceSection.end("GuestShowdownAnchorModel@a0c3.requestUpdateConfig\$1")
        }
    }
}
