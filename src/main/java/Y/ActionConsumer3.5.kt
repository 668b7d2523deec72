/*
 * Static callback handlers that each take an ActionConsumer3 and a payload, read or unwrap the
 * payload, and pass the outcome to the consumer's target after casting it to the type that handler
 * expects: a view model, a channel, a fragment, a Kotlin function or a suspended continuation. The
 * handlers share no state with one another except the static BackgroundReleaseManager.releaseJob
 * and the data channels they post to. Each handler wraps its body in a TraceLogger begin/end pair
 * under a fixed label. Because target is untyped, a handler only works when it is paired with a
 * consumer whose target has the matching type; otherwise the cast throws.
 */
package Y

import app.ui.ApiResponse
import app.ui.ApiServerException
import app.ui.AudioStateHelper
import app.ui.BackgroundReleaseManager
import app.ui.CameraPartnershipChannel
import app.ui.CancellableContinuation4
import app.ui.Consumer2
import app.ui.ContentRepository
import app.ui.CoroutineDispatchers
import app.ui.CoroutineLauncher
import app.ui.CoroutineScopeFactory
import app.ui.EcomSaasSwitchGate
import app.ui.EcomServiceLocator
import app.ui.ExtraBaseResponse
import app.ui.FalseBooleanSettingB
import app.ui.GamePartnerShipInfo
import app.ui.GamePartnershipEntranceInfo
import app.ui.LiveTakeDecoupleChannel
import app.ui.Logger26
import app.ui.PartnershipAnchorVideoLiveInfo
import app.ui.PartnershipEventEntrance
import app.ui.Result2
import app.ui.ResultFailure
import app.ui.ResumableContinuation
import app.ui.SearchReleaseCountdownTask
import app.ui.ServiceLoadMonitor
import app.ui.ServiceLocator26
import app.ui.SharedEmptyList
import app.ui.StringBuilderUtils
import app.ui.TextHeaderMessageChannel
import app.ui.ToastUtils
import app.ui.TraceLogger
import app.ui.isTrue
import android.os.SystemClock
import com.bytedance.android.live.liveinteract.multilive.model.CountdownForAllUpdateResponse
import com.bytedance.android.live.liveinteract.multilive.model.TextHeaderPlayGetContentResponse
import com.bytedance.android.live.network.response.BaseResponse
import com.bytedance.android.livesdk.broadcast.GamePartnershipEntrance
import com.bytedance.android.livesdk.broadcast.LiveGrowTriggerChannel
import com.bytedance.android.livesdk.broadcast.PartnershipDropsEntranceChannel
import com.bytedance.android.livesdk.broadcast.PartnershipDropsV1ShowInfoChannel
import com.bytedance.android.livesdk.broadcast.PartnershipEventPermissionChannel
import com.bytedance.android.livesdk.broadcast.PartnershipVideoLivePermission
import com.bytedance.android.livesdk.broadcast.preview.LiveBroadcastPreviewFragment
import com.bytedance.android.livesdk.comp.api.game.service.IGamePartnershipService
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.ss.android.ugc.aweme.ecommerce.api.model.Response
import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.model.LocateDistrictData
import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.model.ShippingAddressLocationData
import com.ss.android.ugc.aweme.ecommerce.dependency.application.ApplicationDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService
import com.ss.android.ugc.aweme.minis.payment.qcpx.MinisCouponAssem
import com.ss.android.ugc.tiktok.lite.R
import alrelin.api.anchor.AnchorGrowPerLiveTriggerResponse
import webcast.api.partnership.AnchorInfoResponse

/**
 * Holds one mutable untyped target that the companion handlers cast at each call, so a single
 * instance can serve any of the handlers below as long as its target matches that handler's cast.
 */
class ActionConsumer3(var target: Any?) : Consumer2 {

  companion object {
    /**
     * Counts the coupon panel's title down from 4 to 0, where the payload is the tick index as a
     * Long.
     */
    @JvmStatic
    public fun countDownToClosePanel(`$consumer`: ActionConsumer3, `$id`: Any?) {
      // The string passed here must stay identical to the one passed to end at the bottom, since
      // the two calls are paired only by their label.
      TraceLogger.begin("MinisCouponAssem@34fb.countDownToClosePanel\$1")
        // the countdown runs for five ticks, then the panel closes
        val __remainingSeconds = (5L - (`$id` as Long)-1L)
        (`$consumer`.target as MinisCouponAssem).countdownTitle.value.setTitle(MinisCouponAssem.formatCouponValue(__remainingSeconds))
        // At zero or below the title is put back to the value for 5 before the dismiss, and when
        // panelDialog is null only the title reset happens.
        if (__remainingSeconds <= 0L) {
            (`$consumer`.target as MinisCouponAssem).countdownTitle.value.setTitle(MinisCouponAssem.formatCouponValue(5L))
            (`$consumer`.target as MinisCouponAssem).panelDialog?.dismissAllowingStateLoss()
        }

      TraceLogger.end("MinisCouponAssem@34fb.countDownToClosePanel\$1")
    }

    /**
     * Failure handler for the gift fetch, which expects a non-null Throwable payload and a
     * non-null single-argument function as target.
     */
    @JvmStatic
    public fun fetchAvailableGiftsFailure(`$consumer`: ActionConsumer3, `$id`: Any?) {
      TraceLogger.begin("DesignatedGiftRepository@4e7c.fetchAvailableGifts\$2")
val __baseResponseConfigListener = (`$id` as Throwable)
        // The error is logged before it is forwarded, so the message reaches the log even if the
        // callback throws.
        Logger26.logError("DesignatedGiftRepository", StringBuilderUtils.release(StringBuilderUtils.acquire().append(
			"Failed to fetch gifts with, error: ").append(__baseResponseConfigListener.message)))

(`$consumer`.target as Function1<Throwable, Any?>).invoke(__baseResponseConfigListener)

      TraceLogger.end("DesignatedGiftRepository@4e7c.fetchAvailableGifts\$2")
    }

    /**
     * Resumes the suspended caller with a LocateDistrictData or with null, never with an
     * exception.
     */
    @JvmStatic
    public fun handleCurrentLocationSuccess(`$consumer`: ActionConsumer3, `$id`: Any?) {
      TraceLogger.begin("AddressMapDetailViewModel@adb3.handleCurrentLocation\$1\$invokeSuspend\$\$inlined\$invoke\$1")
var result = (`$id`)
        // A payload wrapped in ApiResponse is first replaced by its data, so both wrapped and bare
        // payloads go through the same checks below.
        if (result is ApiResponse<*>) {
            result = result.data
        }
        // The Response branch runs only when LocateDistrictData is not itself a Response subtype
        // and the payload is a Response; otherwise the payload is treated as the data itself.
        if (!(Response::class.java).isAssignableFrom(LocateDistrictData::class.java) && result is Response<*>) {
            var located: Any? = null
            if (result.isCodeOK()) {
                // Null data becomes true, which fails the type check, so a response with an OK
                // code but no data still resumes with null, as does any response whose code is not
                // OK.
                val __baseResponseConfigListener = (result.data ?: true)
                if (__baseResponseConfigListener is LocateDistrictData) located = __baseResponseConfigListener
            }
            val continuation: ResumableContinuation = `$consumer`.target as CancellableContinuation4
            Result2.constructor_impl(located)
            continuation.resumeWith(located)
        } else {
            val continuation: ResumableContinuation = `$consumer`.target as CancellableContinuation4
            // Any other payload type, including an unwrapped data field of the wrong type, is
            // turned into null before resuming.
            if (result !is LocateDistrictData) {
                result = null
            }
            Result2.constructor_impl(result)
            continuation.resumeWith(result)
        }

      TraceLogger.end("AddressMapDetailViewModel@adb3.handleCurrentLocation\$1\$invokeSuspend\$\$inlined\$invoke\$1")
    }

    @JvmStatic
    public fun changeState(`$consumer`: ActionConsumer3, `$id`: Any?) {
      TraceLogger.begin("GameLinkV2GuestPresenter@40ad.changeState\$2")
        val error = `$id` as Throwable?
        (`$consumer`.target as Function1<Boolean, Any?>?)?.invoke(false)
        Logger26.error("GameLinkGuestPresenter", "changeState request failed:", error)

      TraceLogger.end("GameLinkV2GuestPresenter@40ad.changeState\$2")
    }

    @JvmStatic
    public fun initReleaseJob(`$consumer`: ActionConsumer3, `$id`: Any?) {
      TraceLogger.begin("SearchPlayerBackgroundReleaseManager@fee2.init\$1\$1")
        // True restarts the background release job and false only calls LIZ(null) on the current
        // one, leaving the field pointing at that same job.
        if (`$id` as Boolean) {
            try {
                val job = BackgroundReleaseManager.releaseJob
                // The previous job, if any, gets LIZ(null) before the field is overwritten, so at
                // most one job started here is left without that call.
                job?.LIZ(null)
                BackgroundReleaseManager.releaseJob = CoroutineLauncher.launch(CoroutineScopeFactory.create(CoroutineDispatchers.backgroundDispatcher), null, null, SearchReleaseCountdownTask(null), 3)
               Result2.constructor_impl(Unit)
            } catch (th: Throwable) {
                // A throwable from the launch is caught and wrapped but not rethrown or logged, so
                // the handler always reaches its end trace.
                Result2.constructor_impl(ResultFailure(th))
            }
        } else {
            val job = BackgroundReleaseManager.releaseJob
            job?.LIZ(null)
        }

      TraceLogger.end("SearchPlayerBackgroundReleaseManager@fee2.init\$1\$1")
    }

    @JvmStatic
    public fun doFollowFailed(`$consumer`: ActionConsumer3, `$id`: Any?) {
      TraceLogger.begin("FollowUtil@2770.doFollow\$2")
// A server exception shows its own prompt and any other error, including null, shows the generic
// string resource; only a non-null throwable is then passed to the optional callback.
var throwable = (`$id`) as Throwable?;(if(throwable is ApiServerException) {
            ToastUtils.showToast(throwable.prompt)
        } else {
            ToastUtils.showToastRes(R.string.vw7)
        });throwable?.also { (`$consumer`.target as Function1<Throwable, Any?>?)?.invoke(it) }

      TraceLogger.end("FollowUtil@2770.doFollow\$2")
    }

    @JvmStatic
    public fun requestUpdateCountDownForAll(`$consumer`: ActionConsumer3, `$id`: Any?) {
      TraceLogger.begin("CountDownForAllV2AnchorModel@1340.requestUpdateCountDownForAll\$2")
// Saves the play content only when the response counts as a success and its playContent is
// non-null, tagging the save with the request name.
if (AudioStateHelper.isSuccess((`$id` as ExtraBaseResponse<*>))) {
            ((`$id` as ExtraBaseResponse<*>).data as CountdownForAllUpdateResponse.ResponseData).playContent?.also { ((`$consumer`.target as ContentRepository)).saveContent(it, "updateCountDownForAllSetting") }
        }

      TraceLogger.end("CountDownForAllV2AnchorModel@1340.requestUpdateCountDownForAll\$2")
    }

    @JvmStatic
    public fun handleCurrentLocationFailure(`$consumer`: ActionConsumer3, `$id`: Any?) {
      TraceLogger.begin("AddressMapDetailViewModel@adb3.handleCurrentLocation\$1\$invokeSuspend\$\$inlined\$invoke\$2")
        // The error may be null; it is used only in the local-test branch below.
        val error = `$id` as Throwable?
        val service: IECommerceHostService?
        if (EcomSaasSwitchGate.isEnabled()) {
            EcomServiceLocator.ensureInit()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            service = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false)
            val created = service != null
            // The report carries the start timestamp, the interface name, the created class name
            // or null, and whether creation succeeded.
            ServiceLoadMonitor.reportCreate(elapsedRealtime, 1, IApplicationDependencyService::class.java.name, service?.javaClass?.name, created)
        } else {
            EcomServiceLocator.ensureInit()
            service = EcomServiceLocator.registry.getService(IApplicationDependencyService::class.java)
        }
        // In a local test the caller is resumed with the error wrapped as a failure; otherwise the
        // failure is hidden and the caller gets null, the same value as an empty success.
        if ((service as IApplicationDependencyService).isLocalTest()) {
            val continuation: ResumableContinuation = `$consumer`.target as CancellableContinuation4
            val failure = ResultFailure(error)
            Result2.constructor_impl(failure)
            continuation.resumeWith(failure)
        } else {
            val continuation: ResumableContinuation = `$consumer`.target as CancellableContinuation4
            Result2.constructor_impl(null)
            continuation.resumeWith(null)
        }

      TraceLogger.end("AddressMapDetailViewModel@adb3.handleCurrentLocation\$1\$invokeSuspend\$\$inlined\$invoke\$2")
    }

    @JvmStatic
    public fun updateRegionsSuccess(`$consumer`: ActionConsumer3, `$id`: Any?) {
      // Follows the same unwrapping and null rules as handleCurrentLocationSuccess, but accepts
      // ShippingAddressLocationData as the only non-null result.
      TraceLogger.begin("AddressMapDetailViewModel@adb3.updateRegions\$1\$invokeSuspend\$\$inlined\$invoke\$1")
var result = (`$id`)
        if (result is ApiResponse<*>) {
            result = result.data
        }
        if (!(Response::class.java).isAssignableFrom(ShippingAddressLocationData::class.java) && result is Response<*>) {
            var location: Any? = null
            if (result.isCodeOK()) {
                val __baseResponseConfigListener = (result.data ?: true)
                if (__baseResponseConfigListener is ShippingAddressLocationData) location = __baseResponseConfigListener
            }
            val continuation: ResumableContinuation = `$consumer`.target as CancellableContinuation4
            Result2.constructor_impl(location)
            continuation.resumeWith(location)
        } else {
            val continuation: ResumableContinuation = `$consumer`.target as CancellableContinuation4
            if (result !is ShippingAddressLocationData) {
                result = null
            }
            Result2.constructor_impl(result)
            continuation.resumeWith(result)
        }

      TraceLogger.end("AddressMapDetailViewModel@adb3.updateRegions\$1\$invokeSuspend\$\$inlined\$invoke\$1")
    }

    @JvmStatic
    public fun updateRegionsFailure(`$consumer`: ActionConsumer3, `$id`: Any?) {
      TraceLogger.begin("AddressMapDetailViewModel@adb3.updateRegions\$1\$invokeSuspend\$\$inlined\$invoke\$2")
        val error = `$id` as Throwable?
        val service: IECommerceHostService?
        if (EcomSaasSwitchGate.isEnabled()) {
            EcomServiceLocator.ensureInit()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            service = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false)
            val created = service != null
            ServiceLoadMonitor.reportCreate(elapsedRealtime, 1, IApplicationDependencyService::class.java.name, service?.javaClass?.name, created)
        } else {
            EcomServiceLocator.ensureInit()
            service = EcomServiceLocator.registry.getService(IApplicationDependencyService::class.java)
        }
        if ((service as IApplicationDependencyService).isLocalTest()) {
            val continuation: ResumableContinuation = `$consumer`.target as CancellableContinuation4
            val failure = ResultFailure(error)
            Result2.constructor_impl(failure)
            continuation.resumeWith(failure)
        } else {
            val continuation: ResumableContinuation = `$consumer`.target as CancellableContinuation4
            Result2.constructor_impl(null)
            continuation.resumeWith(null)
        }

      TraceLogger.end("AddressMapDetailViewModel@adb3.updateRegions\$1\$invokeSuspend\$\$inlined\$invoke\$2")
    }

    @JvmStatic
    public fun requestGetPlayContent(`$consumer`: ActionConsumer3, `$id`: Any?) {
      TraceLogger.begin("BaseTextHeaderModel@717a.requestGetPlayContent\$1")
// On a successful response, pushes the text header content to the channel under the request name;
// on any other response nothing is updated.
if (AudioStateHelper.isSuccess((`$id` as ExtraBaseResponse<*>))) {
            (`$consumer`.target as TextHeaderMessageChannel).updateContent(((`$id` as ExtraBaseResponse<*>).data as TextHeaderPlayGetContentResponse.ResponseData).textHeaderContent, "requestGetPlayContent")
        }

      TraceLogger.end("BaseTextHeaderModel@717a.requestGetPlayContent\$1")
    }

    @JvmStatic
    public fun saveOclLoginMethodsAsync(`$consumer`: ActionConsumer3, `$id`: Any?) {
      TraceLogger.begin("OclDataRepository@a36f.saveOclLoginMethodsAsync\$4")
(`$consumer`.target as Function2<Boolean, Int, Any?>?)?.invoke(false, -1)

      TraceLogger.end("OclDataRepository@a36f.saveOclLoginMethodsAsync\$4")
    }

    @JvmStatic
    public fun doFetchPartnerShipAnchorGuideInfo(`$consumer`: ActionConsumer3, `$id`: Any?) {
      TraceLogger.begin("LiveBroadcastPreviewFragment@146.doFetchPartnerShipAnchorGuideInfo\$1")
// A null response or null data skips every step below, and no channel is posted to in that case.
var data = (`$id` as BaseResponse<AnchorInfoResponse.ResponseData>?)?.data;if(data != null) {
            // The decouple flag is set through SS0 only when true; a false value leaves whatever
            // the channel already holds.
            if(data.liveTakeDecouple) {
                (`$consumer`.target as LiveBroadcastPreviewFragment).dataChannel.SS0(LiveTakeDecoupleChannel::class.java, (true))
            }
            // Camera and game partnership info is posted to the global channel on every non-null
            // response, even when both parts are null.
            DataChannelGlobal.LLILLJJLI.fG2(CameraPartnershipChannel::class.java, GamePartnerShipInfo(data.cameraPartnershipInfo, data.partnershipInfo))
            // A null partnershipInfo or permission counts as no permission, and the entrance is
            // not posted.
            if(data.partnershipInfo?.permission == true) {
                (`$consumer`.target as LiveBroadcastPreviewFragment).dataChannel.nU(GamePartnershipEntrance::class.java, GamePartnershipEntranceInfo(data))
            }
            // The event list is posted only when it is present and has at least one item; the
            // empty-list fallback is never reached in that case.
            if(data.enableEventList?.isEmpty() == false) {
                (`$consumer`.target as LiveBroadcastPreviewFragment).dataChannel.nU(PartnershipEventPermissionChannel::class.java, PartnershipEventEntrance(data.enableEventList ?: SharedEmptyList))
            }
            (`$consumer`.target as LiveBroadcastPreviewFragment).dataChannel.nU(PartnershipVideoLivePermission::class.java, PartnershipAnchorVideoLiveInfo(data.shootPermission, data.businessPartnership, data))
            // The drops list uses the same rule: null or empty lists are not posted.
            if(data.enableDropsList?.isEmpty() == false) {
                (`$consumer`.target as LiveBroadcastPreviewFragment).dataChannel.nU(PartnershipDropsV1ShowInfoChannel::class.java, data.enableDropsList ?: SharedEmptyList)
            }
            // The drops entrance is posted only when it exists and its own permission flag is
            // true.
            data.dropsEntrance?.also {
                if(it.permission) {
                    (`$consumer`.target as LiveBroadcastPreviewFragment).dataChannel.nU(PartnershipDropsEntranceChannel::class.java, it)
                }
            }
            // Status 2 calls toggle with true and status 1 calls it with false; 0 or any other
            // value leaves the game setting alone, as does a null getGameSetting.
            if(data.toggleStatus != 0) {
                if(data.toggleStatus == 2) {
                    (ServiceLocator26.getService(IGamePartnershipService::class.java).getGameSetting())?.toggle(null, true)
                }
                if(data.toggleStatus == 1) {
                    (ServiceLocator26.getService(IGamePartnershipService::class.java).getGameSetting())?.toggle(null, false)
                }
            }
        }

      TraceLogger.end("LiveBroadcastPreviewFragment@146.doFetchPartnerShipAnchorGuideInfo\$1")
    }

    @JvmStatic
    public fun queryAnchorGrowLevelTrigger(`$consumer`: ActionConsumer3, `$id`: Any?) {
      TraceLogger.begin("LiveBroadcastPreviewFragment@146.queryAnchorGrowLevelTrigger\$1")
        (`$consumer`.target as LiveBroadcastPreviewFragment).growLevelTriggerQueried = true
        (`$consumer`.target as LiveBroadcastPreviewFragment).onGrowLevelTriggerQueried(true)
        (`$consumer`.target as LiveBroadcastPreviewFragment).dataChannel.nU(LiveGrowTriggerChannel::class.java, if((`$id` as BaseResponse<AnchorGrowPerLiveTriggerResponse.Data>?) != null && (`$id` as BaseResponse<AnchorGrowPerLiveTriggerResponse.Data>?)?.data != null) (`$id` as BaseResponse<AnchorGrowPerLiveTriggerResponse.Data>?)!!.data!!.anchorGrowLevelInfo else null)
        // The setting is raised only when isTrue accepts isGrowLevelAnchor; a missing response,
        // data or info sets nothing here.
        if(isTrue((`$id` as BaseResponse<AnchorGrowPerLiveTriggerResponse.Data>?)?.data?.anchorGrowLevelInfo?.isGrowLevelAnchor)) {
            (`$consumer`.target as LiveBroadcastPreviewFragment).dataChannel.SS0(FalseBooleanSettingB::class.java, true)
        }

      TraceLogger.end("LiveBroadcastPreviewFragment@146.queryAnchorGrowLevelTrigger\$1")
    }

  }
}
