/*
 * Holds the bodies of many small callbacks as static methods on the companion object. Each takes
 * an ActionConsumer3 as receiver and reads its target field, casting it to the type that callback
 * needs. Most bodies sit between a TraceLogger begin and end call that share one label. Some set
 * bitmaps into views, count down latches or show a toast. Others check a network response and pass
 * its data on to a presenter, view or function, and a set of bridges turns a response payload or a
 * throwable into a resumeWith call on the object held in target.
 */
package Y

import X.ApiResponse
import X.EcomSaasReporter
import X.EcomSaasSwitchGate
import X.ExtraBaseResponse
import X.FanTicketRankListView
import X.GuestShowdownBasePresenter
import X.Logger26
import X.PlaybookManager
import X.ResponseChecker
import X.ServiceLocator9
import X.StreamGoalManager
import X.StringBuilderPool
import X.ToastBuilder6
import X.TraceLogger
import X._00x9
import X._01ih
import X._0FfG
import X._0nF1
import X._0sno
import android.graphics.Bitmap
import android.os.SystemClock
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import com.bytedance.android.live.liveinteract.multiguestv3.main.userinfo.anchor.quickconnect.MultiGuestAnchorQuickConnectViewModel
import com.bytedance.android.live.liveinteract.multilive.model.FanTicketRanklistResponse
import com.bytedance.android.live.liveinteract.multilive.model.GuestShowdownGetContentResponse
import com.bytedance.android.live.liveinteract.multilive.model.PlaybookFetchDetailResponse
import com.bytedance.android.live.liveinteract.multilive.social.model.RightDisableResp
import com.bytedance.android.live.liveinteract.multilive.social.model.RightEnableResp
import com.bytedance.android.live.liveinteract.multilive.social.model.SoundWaveEffectListResp
import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.model.SearchDistrictsData
import com.ss.android.ugc.aweme.ecommerce.dependency.application.ApplicationDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService
import com.ss.android.ugc.aweme.ecommerce.ug.mixfeed.repository.dto.CommonFeedData
import com.ss.android.ugc.tiktok.lite.R
import java.util.concurrent.CountDownLatch

/**
 * Every static method below reads only the receiver's target field, so each instance carries the
 * state for one callback. The caller must set target to the type that callback casts to before it
 * runs, or the cast throws ClassCastException.
 */
open class ActionConsumer3 : _0FfG {
    // Object captured for the callback; its type depends on which accept method runs.
    @JvmField
    var target: Any? = null

    companion object {
        /**
         * Sets the incoming bitmap into the AppCompatImageView with id l3m inside the View held in
         * target. value must be a Bitmap. If that id is missing under the view, findViewById
         * yields null and the call to setImageBitmap fails.
         */
        @JvmStatic public fun `accept$146`(receiver: ActionConsumer3, value: Any?) {
            TraceLogger.begin("RecSwipeCardListAdapter@e6db.bindWithNameAndAvatarReasonView\$2")
            val bitmap = value as Bitmap
            val imageView = receiver.target as View
            imageView.findViewById<AppCompatImageView>(R.id.l3m).setImageBitmap(bitmap)
            TraceLogger.end("RecSwipeCardListAdapter@e6db.bindWithNameAndAvatarReasonView\$2")
        }

        /**
         * Same as the previous callback, but it writes the bitmap into the child with id lhs, so
         * the two callbacks fill two different image views from one bound view.
         */
        @JvmStatic public fun `accept$147`(receiver: ActionConsumer3, value: Any?) {
            TraceLogger.begin("RecSwipeCardListAdapter@e6db.bindWithNameAndAvatarReasonView\$3")
            val bitmap = value as Bitmap
            val imageView = receiver.target as View
            imageView.findViewById<AppCompatImageView>(R.id.lhs).setImageBitmap(bitmap)
            TraceLogger.end("RecSwipeCardListAdapter@e6db.bindWithNameAndAvatarReasonView\$3")
        }

        /**
         * Ignores value and runs the Function0 held in target. The safe call means a null target
         * does nothing.
         */
        @JvmStatic public fun `accept$148`(receiver: ActionConsumer3, value: Any?) {
            TraceLogger.begin("InsertStickerManager@1b5f.getUserInfoById\$2")
            val function0 = receiver.target as Function0<*>?
            function0?.invoke()
            TraceLogger.end("InsertStickerManager@1b5f.getUserInfoById\$2")
        }

        /**
         * Ignores value and calls the Function1 in target with null as its argument. A null target
         * is skipped.
         */
        @JvmStatic public fun `accept$149`(receiver: ActionConsumer3, value: Any?) {
            TraceLogger.begin("LocalImageThumbnailUtils@890.load\$disposable\$2")
            val imageCropView = receiver.target as Function1<Any?, *>?
            imageCropView?.invoke(null)
            TraceLogger.end("LocalImageThumbnailUtils@890.load\$disposable\$2")
        }

        /**
         * Turns a response into a SearchDistrictsData result, or null, and hands it to resumeWith
         * on the _0nF1 held in target, so exactly one resume happens on either branch.
         */
        @JvmStatic public fun `accept$15`(receiver: ActionConsumer3, value: Any?) {
            var localSearchDistrictsData: SearchDistrictsData? = null
            var data: Any? = null
            TraceLogger.begin("DistrictFragment@520d.handleSearch\$1\$invokeSuspend\$\$inlined\$invoke\$1")
            // An ApiResponse is unwrapped to its body first; any other value is used as it is.
            var payload = if (value is ApiResponse<*>) value.body else value
            // This branch runs only when SearchDistrictsData is not itself a Response subtype and
            // the payload is a Response. The data is then taken out of the wrapper rather than
            // used directly.
            if (!com.ss.android.ugc.aweme.ecommerce.api.model.Response::class.java.isAssignableFrom(SearchDistrictsData::class.java) && payload is com.ss.android.ugc.aweme.ecommerce.api.model.Response<*>) {
                if (payload.isCodeOK()) {
                    data = payload.data
                    // An OK response with no data becomes TRUE, which is not a
                    // SearchDistrictsData, so it still resumes with null. For example, code OK
                    // with data null leads to TRUE and then to null. A response that is not OK
                    // leaves data null and also resumes with null.
                    if (data == null) {
                        data = java.lang.Boolean.TRUE
                    }
                }
                if (data is SearchDistrictsData) {
                    localSearchDistrictsData = data
                }
                val continuation = receiver.target as _0nF1
                _01ih.constructor_impl(localSearchDistrictsData)
                continuation.resumeWith(localSearchDistrictsData)
            } else {
                val continuation = receiver.target as _0nF1
                // On this branch the payload is kept only when it already is a
                // SearchDistrictsData. Any other object, such as a plain string, is replaced by
                // null before resuming.
                if (payload !is SearchDistrictsData) {
                    payload = null
                }
                _01ih.constructor_impl(payload)
                continuation.resumeWith(payload)
            }
            TraceLogger.end("DistrictFragment@520d.handleSearch\$1\$invokeSuspend\$\$inlined\$invoke\$1")
        }

        @JvmStatic public fun `accept$150`(receiver: ActionConsumer3, value: Any?) {
            TraceLogger.begin("LiveStreamGoalPresenter@dd38.showNextMessage\$4")
            // Ignores value and asks the StreamGoalManager in target to insert a progress message
            // with the fixed argument 80.
            val streamGoalManager = receiver.target as StreamGoalManager
            streamGoalManager.insertProgressMessage(80)
            TraceLogger.end("LiveStreamGoalPresenter@dd38.showNextMessage\$4")
        }

        @JvmStatic public fun `accept$151`(receiver: ActionConsumer3, value: Any?) {
            TraceLogger.begin("BaseGuestShowdownModel@f7fd.requestGetContent\$1")
            // value must be an ExtraBaseResponse. ResponseChecker decides between applying the
            // content and logging an error.
            val extraBaseResponse = value as ExtraBaseResponse
            if (ResponseChecker.isSuccess(extraBaseResponse)) {
                // On success, data is cast to the get-content response data. A null playContent
                // means nothing is applied and nothing is logged.
                val playContent = (extraBaseResponse.data as GuestShowdownGetContentResponse.ResponseData).playContent
                if (playContent != null) {
                    val guestShowdownBasePresenter = receiver.target as GuestShowdownBasePresenter
                    // applyContentIfNewer gets the source label "requestGetContent", so the
                    // presenter can tell where the content came from.
                    guestShowdownBasePresenter.applyContentIfNewer(playContent, "requestGetContent")
                }
            } else {
                val localGuestShowdownBasePresenter = receiver.target as GuestShowdownBasePresenter
                val tag = localGuestShowdownBasePresenter.getLogTag()
                // The whole response object is appended to the error text. The pooled builder is
                // obtained, filled and released in one expression, and the result of release is
                // what gets logged under the presenter's tag.
                Logger26.logError(tag, StringBuilderPool.release(StringBuilderPool.obtain().append("requestGetContent error: ").append(extraBaseResponse)))
            }
            TraceLogger.end("BaseGuestShowdownModel@f7fd.requestGetContent\$1")
        }

        @JvmStatic public fun `accept$152`(receiver: ActionConsumer3, value: Any?) {
            TraceLogger.begin("BaseGuestShowdownModel@f7fd.requestGetContent\$2")
            val guestShowdownBasePresenter = receiver.target as GuestShowdownBasePresenter
            val tag = guestShowdownBasePresenter.getLogTag()
            // This is the error path of the same request. The incoming value, not a response, is
            // appended to the message and logged with the presenter's log tag.
            Logger26.logError(tag, StringBuilderPool.release(StringBuilderPool.obtain().append("requestGetContent error: ").append(value)))
            TraceLogger.end("BaseGuestShowdownModel@f7fd.requestGetContent\$2")
        }

        @JvmStatic public fun `accept$153`(receiver: ActionConsumer3, value: Any?) {
            TraceLogger.begin("RedEnvelopeWidget@65b2.addPortalShortCutWithLottie\$2\$1\$2")
            // Each call lowers the CountDownLatch in target by one. Any thread waiting on the
            // latch is released once the count reaches zero, whatever value was delivered.
            val countDownLatch = receiver.target as CountDownLatch
            countDownLatch.countDown()
            TraceLogger.end("RedEnvelopeWidget@65b2.addPortalShortCutWithLottie\$2\$1\$2")
        }

        @JvmStatic public fun `accept$154`(receiver: ActionConsumer3, value: Any?) {
            TraceLogger.begin("RedEnvelopeWidget@65b2.addPortalShortCutWithLottie\$2\$1\$4")
            // Does the same countdown as the previous callback. If both callbacks share one latch,
            // each firing takes one count off it.
            val countDownLatch = receiver.target as CountDownLatch
            countDownLatch.countDown()
            TraceLogger.end("RedEnvelopeWidget@65b2.addPortalShortCutWithLottie\$2\$1\$4")
        }

        @JvmStatic public fun `accept$155`(receiver: ActionConsumer3, value: Any?) {
            TraceLogger.begin("ProfileEditNicknameFragment@44a0.initTextLengthSubject\$1")
            val view = receiver.target as View
            // Ignores value and shows a toast with a fixed string resource, built from the View
            // held in target.
            val toast = ToastBuilder6(view)
            toast.setText(R.string.dvn)
            toast.show()
            TraceLogger.end("ProfileEditNicknameFragment@44a0.initTextLengthSubject\$1")
        }

        @JvmStatic public fun `accept$156`(receiver: ActionConsumer3, value: Any?) {
            TraceLogger.begin("MultiGuestGiftContributeRankPresenter@6828.getRankUserListData\$1")
            val fanTicketRanklistResponse = value as FanTicketRanklistResponse
            // Ranks are shown directly when data has a non-empty ranklistUsers list.
            if (fanTicketRanklistResponse.data == null || (fanTicketRanklistResponse.data!!.ranklistUsers == null || fanTicketRanklistResponse.data!!.ranklistUsers!!.isEmpty())) {
                // With no users, the result depends on countdownInfo. For example, data present
                // with an empty user list and a countdownInfo still shows the list. Missing data,
                // or no countdownInfo, falls back to showLoading.
                if (fanTicketRanklistResponse.data == null || fanTicketRanklistResponse.data!!.countdownInfo == null) {
                    val fanTicketRankListView = receiver.target as FanTicketRankListView
                    fanTicketRankListView.showLoading()
                } else {
                    val fanTicketRankListView2 = receiver.target as FanTicketRankListView
                    fanTicketRankListView2.showFanTicketRankList(fanTicketRanklistResponse)
                }
            } else {
                val fanTicketRankListView3 = receiver.target as FanTicketRankListView
                fanTicketRankListView3.showFanTicketRankList(fanTicketRanklistResponse)
            }
            TraceLogger.end("MultiGuestGiftContributeRankPresenter@6828.getRankUserListData\$1")
        }

        @JvmStatic public fun `accept$157`(receiver: ActionConsumer3, value: Any?) {
            TraceLogger.begin("MultiGuestVoiceWaveSettingSheet@3b71.disableRight\$1")
            // When the response check fails, nothing happens: the Function1 in target is never
            // invoked, so the caller gets no signal.
            val extraBaseResponse = value as ExtraBaseResponse
            if (ResponseChecker.isSuccess(extraBaseResponse)) {
                val function1 = receiver.target as Function1<Any?, *>
                // The success path passes the soundWaveEffect from the disable-right response data
                // to the callback. That effect may be null, since it is passed on unchecked.
                val soundWaveEffect = (extraBaseResponse.data as RightDisableResp.ResponseData).soundWaveEffect
                function1.invoke(soundWaveEffect)
            }
            TraceLogger.end("MultiGuestVoiceWaveSettingSheet@3b71.disableRight\$1")
        }

        @JvmStatic public fun `accept$158`(receiver: ActionConsumer3, value: Any?) {
            TraceLogger.begin("MultiGuestVoiceWaveSettingSheet@3b71.enableRight\$1")
            val extraBaseResponse = value as ExtraBaseResponse
            if (ResponseChecker.isSuccess(extraBaseResponse)) {
                val function1 = receiver.target as Function1<Any?, *>
                // Mirrors the disable-right callback, but casts data to the enable-right response
                // type before reading soundWaveEffect.
                val soundWaveEffect = (extraBaseResponse.data as RightEnableResp.ResponseData).soundWaveEffect
                function1.invoke(soundWaveEffect)
            }
            TraceLogger.end("MultiGuestVoiceWaveSettingSheet@3b71.enableRight\$1")
        }

        @JvmStatic public fun `accept$159`(receiver: ActionConsumer3, value: Any?) {
            TraceLogger.begin("MultiGuestVoiceWaveSettingSheet@3b71.getSoundWaveEffectList\$1")
            val extraBaseResponse = value as ExtraBaseResponse
            if (ResponseChecker.isSuccess(extraBaseResponse)) {
                val function1 = receiver.target as Function1<Any?, *>
                // Passes the whole soundWaveEffects collection to the callback on success. A
                // failed check again invokes nothing.
                val soundWaveEffects = (extraBaseResponse.data as SoundWaveEffectListResp.ResponseData).soundWaveEffects
                function1.invoke(soundWaveEffects)
            }
            TraceLogger.end("MultiGuestVoiceWaveSettingSheet@3b71.getSoundWaveEffectList\$1")
        }

        /**
         * Handles the error path of the district search by resuming the _0nF1 in target either
         * with the throwable wrapped in _00x9 or with null.
         */
        @JvmStatic public fun `accept$16`(receiver: ActionConsumer3, value: Any?) {
            TraceLogger.begin("DistrictFragment@520d.handleSearch\$1\$invokeSuspend\$\$inlined\$invoke\$2")
            val throwable = value as Throwable
            val service: IECommerceHostService?
            if (EcomSaasSwitchGate.isEnabled()) {
                ServiceLocator9.instance.ensureInitialized()
                val startTime = SystemClock.elapsedRealtime()
                service = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false)
                val created = service != null
                EcomSaasReporter.reportServiceCreate(startTime, 1, IApplicationDependencyService::class.java.name, service?.javaClass?.name, created)
            } else {
                ServiceLocator9.instance.ensureInitialized()
                service = ServiceLocator9.registry.getService(IApplicationDependencyService::class.java)
            }

            // The cast requires a non-null service of this interface. isLocalTest decides whether
            // the caller sees the error, wrapped in _00x9, or just a null result.
            if ((service as IApplicationDependencyService).isLocalTest) {
                val continuation = receiver.target as _0nF1
                val failure = _00x9(throwable)
                _01ih.constructor_impl(failure)
                continuation.resumeWith(failure)
            } else {
                val continuation = receiver.target as _0nF1
                _01ih.constructor_impl(null)
                continuation.resumeWith(null)
            }
            TraceLogger.end("DistrictFragment@520d.handleSearch\$1\$invokeSuspend\$\$inlined\$invoke\$2")
        }

        @JvmStatic public fun `accept$160`(receiver: ActionConsumer3, value: Any?) {
            TraceLogger.begin("CompetitionAnchorLauncher@ecb7.checkValidation\$3")
            // value must be a Throwable. It is logged first, then the optional callback in target
            // gets FALSE, so a validation error reads as a failed check.
            Logger26.logThrowable(value as Throwable)
            val function1 = receiver.target as Function1<Any, Unit>?
            function1?.invoke(java.lang.Boolean.FALSE)
            TraceLogger.end("CompetitionAnchorLauncher@ecb7.checkValidation\$3")
        }

        @JvmStatic public fun `accept$161`(receiver: ActionConsumer3, value: Any?) {
            TraceLogger.begin("BasePlaybookModel@464b.require\$1")
            // Logs a success line under the PlaybookManager's tag. value is ignored.
            val localPlaybookManager = receiver.target as PlaybookManager
            val tag = localPlaybookManager.getLogTag()
            Logger26.logInfo(tag, "[require] getActiveContent successfully")
            TraceLogger.end("BasePlaybookModel@464b.require\$1")
        }

        @JvmStatic public fun `accept$162`(receiver: ActionConsumer3, value: Any?) {
            TraceLogger.begin("BasePlaybookModel@464b.fetchDetail\$1")
            val extraBaseResponse = value as ExtraBaseResponse
            if (ResponseChecker.isSuccess(extraBaseResponse)) {
                // Both the data cast and playbook reading are null-safe. A successful response
                // without a playbook is ignored quietly.
                val playbook = (extraBaseResponse.data as PlaybookFetchDetailResponse.ResponseData?)?.playbook
                if (playbook != null) {
                    val playbookManager = receiver.target as PlaybookManager
                    // Passes the fixed source label "fetchDetailFromNet" together with false, null
                    // and 28 to the static onDetailFetchSuccess for the manager in target.
                    PlaybookManager.onDetailFetchSuccess(playbookManager, playbook, "fetchDetailFromNet", false, null, 28)
                }
            }
            TraceLogger.end("BasePlaybookModel@464b.fetchDetail\$1")
        }

        /**
         * Follows the same payload-to-resume steps as accept$15 but without trace labels. The
         * early return takes the place of the else branch, so only one resumeWith runs.
         */
        @JvmStatic public fun `accept$163`(receiver: ActionConsumer3, value: Any?) {
            var localSearchDistrictsData: SearchDistrictsData? = null
            var data: Any? = null
            var payload = if (value is ApiResponse<*>) value.body else value
            // As in accept$15, a Response payload is unwrapped here. A non-OK response, or an OK
            // one with null data, ends as a null result.
            if (!com.ss.android.ugc.aweme.ecommerce.api.model.Response::class.java.isAssignableFrom(SearchDistrictsData::class.java) && payload is com.ss.android.ugc.aweme.ecommerce.api.model.Response<*>) {
                if (payload.isCodeOK()) {
                    data = payload.data
                    if (data == null) {
                        data = java.lang.Boolean.TRUE
                    }
                }
                if (data is SearchDistrictsData) {
                    localSearchDistrictsData = data
                }
                val continuation = receiver.target as _0nF1
                _01ih.constructor_impl(localSearchDistrictsData)
                continuation.resumeWith(localSearchDistrictsData)
                return
            }
            val continuation = receiver.target as _0nF1
            if (payload !is SearchDistrictsData) {
                payload = null
            }
            _01ih.constructor_impl(payload)
            continuation.resumeWith(payload)
        }

        /**
         * Follows the same error-to-resume steps as accept$16 without tracing. The early return
         * after the isLocalTest branch stops a second resumeWith.
         */
        @JvmStatic public fun `accept$164`(receiver: ActionConsumer3, value: Any?) {
            val throwable = value as Throwable
            val service: IECommerceHostService?
            if (EcomSaasSwitchGate.isEnabled()) {
                ServiceLocator9.instance.ensureInitialized()
                val startTime = SystemClock.elapsedRealtime()
                service = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false)
                val created = service != null
                EcomSaasReporter.reportServiceCreate(startTime, 1, IApplicationDependencyService::class.java.name, service?.javaClass?.name, created)
            } else {
                ServiceLocator9.instance.ensureInitialized()
                service = ServiceLocator9.registry.getService(IApplicationDependencyService::class.java)
            }

            if ((service as IApplicationDependencyService).isLocalTest) {
                val continuation = receiver.target as _0nF1
                val failure = _00x9(throwable)
                _01ih.constructor_impl(failure)
                continuation.resumeWith(failure)
                return
            }
            val continuation = receiver.target as _0nF1
            _01ih.constructor_impl(null)
            continuation.resumeWith(null)
        }

        /**
         * Follows the same steps as accept$15 with CommonFeedData as the expected result type. Any
         * payload of another type resumes the _0nF1 in target with null.
         */
        @JvmStatic public fun `accept$165`(receiver: ActionConsumer3, value: Any?) {
            var commonFeedData: CommonFeedData? = null
            var data: Any? = null
            TraceLogger.begin("ECMixFeedAwemeListModel@943d.requestFeedList\$1\$invokeSuspend\$lambda\$0\$\$inlined\$invoke\$1")
            var payload = if (value is ApiResponse<*>) value.body else value
            if (!com.ss.android.ugc.aweme.ecommerce.api.model.Response::class.java.isAssignableFrom(CommonFeedData::class.java) && payload is com.ss.android.ugc.aweme.ecommerce.api.model.Response<*>) {
                if (payload.isCodeOK()) {
                    data = payload.data
                    // An OK response with empty data turns into TRUE, which fails the
                    // CommonFeedData check below, so the feed result is null.
                    if (data == null) {
                        data = java.lang.Boolean.TRUE
                    }
                }
                if (data is CommonFeedData) {
                    commonFeedData = data
                }
                val continuation = receiver.target as _0nF1
                _01ih.constructor_impl(commonFeedData)
                continuation.resumeWith(commonFeedData)
            } else {
                val continuation = receiver.target as _0nF1
                if (payload !is CommonFeedData) {
                    payload = null
                }
                _01ih.constructor_impl(payload)
                continuation.resumeWith(payload)
            }
            TraceLogger.end("ECMixFeedAwemeListModel@943d.requestFeedList\$1\$invokeSuspend\$lambda\$0\$\$inlined\$invoke\$1")
        }

        @JvmStatic public fun `accept$166`(receiver: ActionConsumer3, value: Any?) {
            TraceLogger.begin("ECMixFeedAwemeListModel@943d.requestFeedList\$1\$invokeSuspend\$lambda\$0\$\$inlined\$invoke\$2")
            // Follows the same error steps as accept$16 for the feed request. Only when
            // isLocalTest is true does the throwable reach the caller, wrapped in _00x9.
            val throwable = value as Throwable
            val service: IECommerceHostService?
            if (EcomSaasSwitchGate.isEnabled()) {
                ServiceLocator9.instance.ensureInitialized()
                val startTime = SystemClock.elapsedRealtime()
                service = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false)
                val created = service != null
                EcomSaasReporter.reportServiceCreate(startTime, 1, IApplicationDependencyService::class.java.name, service?.javaClass?.name, created)
            } else {
                ServiceLocator9.instance.ensureInitialized()
                service = ServiceLocator9.registry.getService(IApplicationDependencyService::class.java)
            }

            if ((service as IApplicationDependencyService).isLocalTest) {
                val continuation = receiver.target as _0nF1
                val failure = _00x9(throwable)
                _01ih.constructor_impl(failure)
                continuation.resumeWith(failure)
            } else {
                val continuation = receiver.target as _0nF1
                _01ih.constructor_impl(null)
                continuation.resumeWith(null)
            }
            TraceLogger.end("ECMixFeedAwemeListModel@943d.requestFeedList\$1\$invokeSuspend\$lambda\$0\$\$inlined\$invoke\$2")
        }

        @JvmStatic public fun `accept$167`(receiver: ActionConsumer3, value: Any?) {
            TraceLogger.begin("MultiGuestAnchorQuickConnectViewModel@f5b1.startQuickConnectCountdown\$2")
            // value.toString() is safe for a null value and logs the text "null".
            Logger26.logDebug("MultiGuestAnchorQuickConnectViewModel_countdown", value.toString())
            val multiGuestAnchorQuickConnectViewModel = receiver.target as MultiGuestAnchorQuickConnectViewModel
            (multiGuestAnchorQuickConnectViewModel.countdownSubject as _0sno).onNext(value)
            TraceLogger.end("MultiGuestAnchorQuickConnectViewModel@f5b1.startQuickConnectCountdown\$2")
        }
    }
}
