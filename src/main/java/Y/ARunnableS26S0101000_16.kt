/*
 * Runs one of sixteen short jobs, picked by tag, for ad, carousel, progress, sensor and web
 * warm-up features, and returns without doing anything for any other tag. Most branches open a
 * TraceLogger section, cast target to the type that job expects, and use intArg as a position,
 * progress value, delay or time. The helper methods hold the longer jobs, and each one reads
 * target and intArg itself, so they only work for the tag that selects them. Tags 7, 13 and 15
 * post runnables again, so one instance can start a chain of later runs.
 */
package Y

import app.ui.ActionWrapper
import app.ui.AdComponentCallbacks
import app.ui.AdEventFactory2
import app.ui.AdEventTracker3
import app.ui.AdLabelView
import app.ui.AdUtils2
import app.ui.AnoleCtaComponent
import app.ui.BottomMarginAnimator2
import app.ui.BridgeSdkContext
import app.ui.BusinessCustomized
import app.ui.CarouselPagerController
import app.ui.CommentLogger
import app.ui.CommercePhotoModeLogger
import app.ui.ElementHolder
import app.ui.ExceptionFilter
import app.ui.ForegroundVideoComponent
import app.ui.GyroscopeState
import app.ui.InterpolatorFactory3
import app.ui.ItemParamsProvider
import app.ui.JsonConverter6
import app.ui.LandPageGeckoDispatcher
import app.ui.MapPayloadProgress
import app.ui.MapPayloadResume
import app.ui.NativeProgressBarComponent
import app.ui.PhotoCarouselManager
import app.ui.PlaybackEventBridge
import app.ui.ProgressCallback6
import app.ui.ProgressState4
import app.ui.TaskConfigHolder2
import app.ui.TraceLogger
import app.ui.ViewUtils5
import app.ui.WebViewWarmupTool
import app.ui.mapOfPairs

import android.animation.ValueAnimator
import android.content.Context
import android.view.View

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.api.component.photomode.CommercePhotoModeAssem
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.hybridkit.task.WebViewStartChromiumTask
import com.ss.android.ugc.aweme.spark.ISparkHostApi
import com.ss.android.ugc.aweme.structure.api.ICommerceService
import com.ss.android.ugc.aweme.web.service.IAdWebUIUtils
import com.ss.android.ugc.tiktok.commercialize.dispatcher.api.ICommerceTaskSchedulerService

import org.json.JSONObject

import kotlin.jvm.internal.AwS27S0001000_16

/**
 * A runnable whose behaviour is fixed by tag. The meaning and expected type of target depend on
 * that tag, so a wrong pairing fails with a ClassCastException when the job runs. intArg and
 * target are mutable, but no code shown here changes them.
 */
class ARunnableS26S0101000_16(
    var intArg: Int,
    var target: Any?,
    val tag: Int,
) : Runnable {

    /**
     * Every branch reads its fields when the job runs, not when it is built. A change made to
     * intArg or target before the run is therefore what the job sees.
     */
    override fun run() {
        // Tags 0 to 15 each have a branch, and any other tag returns at once.
        when (tag) {
            0 -> {
                // Tags 0, 1, 3 to 12 share this pattern. A throwable that
                // ExceptionFilter.shouldSuppress accepts is dropped and the trace end still runs.
                // Any other throwable is rethrown before TraceLogger.end is reached.
                TraceLogger.begin("CommercePhotoModeAssem@4183.preloadLoadingFormatGecko$1")
                try {
                    preloadLoadingFormatGecko()
                } catch (throwable: Throwable) {
                    if (!ExceptionFilter.shouldSuppress(throwable)) {
                        throw throwable
                    }
                }
                TraceLogger.end("CommercePhotoModeAssem@4183.preloadLoadingFormatGecko$1")
            }
            1 -> {
                TraceLogger.begin("WebViewStartChromiumTask@7f09.run$1")
                try {
                    startChromium()
                } catch (throwable: Throwable) {
                    if (!ExceptionFilter.shouldSuppress(throwable)) {
                        throw throwable
                    }
                }
                TraceLogger.end("WebViewStartChromiumTask@7f09.run$1")
            }
            2 -> {
                // Compares the new progress with ProgressState4.lastProgress to pick exactly one
                // callback. With lastProgress 0 and progress 30, onProgressStarted runs. With
                // lastProgress 40 and progress 0, onProgressReset runs. Every other pair, such as
                // 0 and 0 or 40 and 55, reaches onProgressChanged. A null target does nothing.
                val callback = target as ProgressCallback6?
                val progress = intArg
                if (callback != null) {
                    val state = ProgressState4.lastProgress
                    if (state == 0) {
                        if (progress > 0) {
                            callback.onProgressStarted()
                            return
                        }
                    } else if (state > 0 && progress == 0) {
                        callback.onProgressReset()
                        return
                    }
                    callback.onProgressChanged()
                }
            }
            3 -> {
                TraceLogger.begin("AnoleNativeProgressBarComponent@218d.registerPlayback$1$1")
                try {
                    sendIndexSwitch()
                } catch (throwable: Throwable) {
                    if (!ExceptionFilter.shouldSuppress(throwable)) {
                        throw throwable
                    }
                }
                TraceLogger.end("AnoleNativeProgressBarComponent@218d.registerPlayback$1$1")
            }
            4 -> {
                TraceLogger.begin("AnoleCTAComponent@69db.registerChangeButtonColor$1")
                try {
                    changeButtonColor()
                } catch (throwable: Throwable) {
                    if (!ExceptionFilter.shouldSuppress(throwable)) {
                        throw throwable
                    }
                }
                TraceLogger.end("AnoleCTAComponent@69db.registerChangeButtonColor$1")
            }
            5 -> {
                TraceLogger.begin("PhotoCarouselController@1a68.attach$2\$onPageScrollStateChanged$1\$1")
                try {
                    // The scroll target is intArg minus two. For example, intArg 7 scrolls the
                    // carousel to 5, and intArg 1 passes -1 unchanged.
                    CarouselPagerController.smoothScrollTo(target as CarouselPagerController,
                            intArg - 2)
                } catch (throwable: Throwable) {
                    if (!ExceptionFilter.shouldSuppress(throwable)) {
                        throw throwable
                    }
                }
                TraceLogger.end("PhotoCarouselController@1a68.attach$2\$onPageScrollStateChanged$1\$1")
            }
            6 -> {
                TraceLogger.begin("PhotoCarouselController@1a68.attach$2\$onPageScrollStateChanged$2\$1")
                try {
                    // Same as tag 5 but under its own trace name, so both call sites can be told
                    // apart in traces.
                    CarouselPagerController.smoothScrollTo(target as CarouselPagerController,
                            intArg - 2)
                } catch (throwable: Throwable) {
                    if (!ExceptionFilter.shouldSuppress(throwable)) {
                        throw throwable
                    }
                }
                TraceLogger.end("PhotoCarouselController@1a68.attach$2\$onPageScrollStateChanged$2\$1")
            }
            7 -> {
                // The gyroscope values are sent as an onGyroscopeChange event only when the map
                // has entries, so an empty reading sends nothing but still reschedules.
                TraceLogger.begin("HardwareGyroscope@f564.init$1")
                try {

                    //广播展示的角速度参数
                    if (GyroscopeState.gyroscopeData.isNotEmpty()) {
                        (target as BridgeSdkContext).sendEvent(
                                "onGyroscopeChange",
                                JsonConverter6.toJson(GyroscopeState.gyroscopeData)
                        )
                    }

                    // The same runnable is handed back to ViewUtils5.postDelayed with intArg,
                    // which keeps the broadcast going. The loop ends once GyroscopeState.handler
                    // becomes null.
                    GyroscopeState.handler?.let { handler ->

                        //持续广播角速度参数
                        ViewUtils5.postDelayed(this.intArg, handler, this)
                    }
                } catch (throwable: Throwable) {
                    if (!ExceptionFilter.shouldSuppress(throwable)) {
                        throw throwable
                    }
                }
                TraceLogger.end("HardwareGyroscope@f564.init$1")
            }
            8 -> {
                TraceLogger.begin("AnoleForegroundVideoComponent@dc8f.initProgressObserver$1$1$1")
                try {
                    sendInteractionBlock()
                } catch (throwable: Throwable) {
                    if (!ExceptionFilter.shouldSuppress(throwable)) {
                        throw throwable
                    }
                }
                TraceLogger.end("AnoleForegroundVideoComponent@dc8f.initProgressObserver$1$1$1")
            }
            9 -> {
                TraceLogger.begin("AnoleForegroundVideoComponent@dc8f.initProgressObserver$1$2$1")
                try {
                    sendInteractionResume()
                } catch (throwable: Throwable) {
                    if (!ExceptionFilter.shouldSuppress(throwable)) {
                        throw throwable
                    }
                }
                TraceLogger.end("AnoleForegroundVideoComponent@dc8f.initProgressObserver$1$2$1")
            }
            10 -> {
                // Tags 10 and 11 do the same select with intArg and differ only in their trace
                // names.
                TraceLogger.begin("CommerceCarouselTagAdapterModule@8c82.onHolderSelected$1")
                try {
                    (target as PhotoCarouselManager).select(intArg)
                } catch (throwable: Throwable) {
                    if (!ExceptionFilter.shouldSuppress(throwable)) {
                        throw throwable
                    }
                }
                TraceLogger.end("CommerceCarouselTagAdapterModule@8c82.onHolderSelected$1")
            }
            11 -> {
                TraceLogger.begin("CommerceCarouselTagAdapterModule@8c82.onPhotoHolderSelected$2")
                try {
                    (target as PhotoCarouselManager).select(intArg)
                } catch (throwable: Throwable) {
                    if (!ExceptionFilter.shouldSuppress(throwable)) {
                        throw throwable
                    }
                }
                TraceLogger.end("CommerceCarouselTagAdapterModule@8c82.onPhotoHolderSelected$2")
            }
            12 -> {
                TraceLogger.begin("AnoleHybridComponent@5fba.registerPlayback$1$1")
                try {
                    // putOpt with a non-null Int always adds the key, so the isPlaying event
                    // always carries {"progress": intArg}.
                    val data = JSONObject()
                    data.putOpt("progress", intArg)
                    PlaybackEventBridge.sendEvent(target as ElementHolder, "isPlaying", data)
                } catch (throwable: Throwable) {
                    if (!ExceptionFilter.shouldSuppress(throwable)) {
                        throw throwable
                    }
                }
                TraceLogger.end("AnoleHybridComponent@5fba.registerPlayback$1$1")
            }
            13 -> {
                // The local tag here shadows the field and holds intArg. It is handed on as the
                // intArg of the tag 15 runnable that this branch schedules.
                val labelView = target as AdLabelView
                val tag = intArg

                val func = "BaseAdBottomLabelView@6b7.showAfterSeconds$1L"
                TraceLogger.begin(func)
                // The label is shown, and the follow-up exposure job is scheduled, only for an ad
                // that is neither dismissed nor already shown. This stops a repeated run from
                // logging exposure twice.
                if (AdUtils2.isAd(labelView.aweme) && !labelView.isDismissed() && !labelView.isShown) {
                    labelView.setLabelVisibility(View.VISIBLE)
                    labelView.scheduleShow(
                            labelView,
                            ARunnableS26S0101000_16(tag, labelView, 15),
                            true
                    )
                }
                // These two calls run whether or not the label was shown above.
                AdEventTracker3.ensureInitialized()
                BottomMarginAnimator2.animate(labelView.labelContainer, 0, 300, true)
                TraceLogger.end(func)
            }
            14 -> {
                // Tag 14 has no trace section and leaves all of the work to AdLabelView.showLabel.
                AdLabelView.showLabel(
                        target as AdLabelView,
                        intArg
                )
            }
            15 -> {
                val labelView = target as AdLabelView
                val tag = intArg

                val func = "BaseAdBottomLabelView@6b7.showAfterSeconds$1L\$1L"
                TraceLogger.begin(func)
                // Without an aweme there is nothing to report, so the trace is closed before the
                // early return to keep begin and end paired.
                if (labelView.aweme == null) {
                    TraceLogger.end(func)
                    return
                }
                // Exposure is reported three ways: through AdEventTracker3, as a button_show
                // event, and as an othershow event that carries extra parameters.
                AdEventTracker3.getInstance().trackButtonShow(labelView.labelContext, labelView.aweme)
                // 广告cta按钮曝光
                AdEventFactory2.create(
                        "draw_ad",
                        "button_show",
                        labelView.aweme!!.awemeRawAd
                ).send()

                // Send othershow event.
                AdEventFactory2.create(
                        "draw_ad",
                        "othershow",
                        labelView.aweme!!.awemeRawAd
                ).apply {
                    putText("button", "refer")
                    putParam(0, "is_lynx")
                    putParam(2, "button_type")
                    // button_show_time is this runnable's intArg minus the view's startShowTime.
                    // For example, 5000 and 2000 give 3000.
                    putParam(tag - labelView.startShowTime, "button_show_time")
                    putParam("normal", "show_type")
                    send()
                }
                // The current ad component is relabelled only when the commerce service and its
                // feed service both resolve. Otherwise the step is skipped without error.
                pluggableSpi(ICommerceService::class.java)?.let { commerceService ->
                    val detailService = commerceService.getFeedService()
                    detailService?.getCurrentAdComponent()?.updateLabel("client_old_cta")
                }

                // The check keeps a second run from stacking another 1300 ms animation on one that
                // is already scheduled.
                if (!labelView.hasScheduledAnimation()) {
                    labelView.scheduleAnimation(1300L)
                }

                // A separate runnable, ARunnableS101S0100000_16 with code 149, is posted on the
                // label view 300 ms after exposure.
                HandlerHook.viewPostDelay(
                        labelView,
                        ARunnableS101S0100000_16(labelView, 149),
                        300L
                )

                TraceLogger.end(func)
            }
            else -> return
        }
    }

    /**
     * Puts the tag in front of the default object string, so tag 7 gives text starting with "7_".
     * This makes the scheduled jobs easy to tell apart in logs.
     */
    override fun toString(): String {
        return "${tag}_${super.toString()}"
    }

    /**
     * Runs for tag 0 with target as a CommercePhotoModeAssem and intArg as the value recorded in
     * the ad callback. Nothing happens unless IAdWebUIUtils resolves and shouldPreloadGecko
     * returns true for the aweme.
     */
    fun preloadLoadingFormatGecko() {
        val iab =
                pluggableSpi(IAdWebUIUtils::class.java)
        if (iab?.shouldPreloadGecko((target as CommercePhotoModeAssem).aweme) == true) {
            val existedLoadingFormatGecko = pluggableSpi(
                    IAdWebUIUtils::class.java
            )?.hasLoadingFormatGecko((target as CommercePhotoModeAssem).aweme) == true

            CommercePhotoModeLogger.log("preloadGecko: existedLoadingFormatGecko $existedLoadingFormatGecko")

            // If the loading-format package is already there, the method returns before both the
            // preload and the ad callback below.
            if (existedLoadingFormatGecko) {
                return
            }
            run preload@{
                // A null enable flag counts as disabled and takes the channel check branch. When
                // the scheduler service is missing, this branch falls through to the preload
                // instead.
                if (TaskConfigHolder2.config.value.enable == true) {
                    pluggableSpi(ICommerceTaskSchedulerService::class.java)?.let {
                        val creativeId =
                                (target as CommercePhotoModeAssem).aweme?.getAwemeRawAd()?.getCreativeId()?.toString()
                                        ?: ""

                        // A missing creative id is sent as an empty string. When dispatchTask
                        // returns true, the scheduler has taken the preload, so the fallback below
                        // is skipped.
                        if (it.dispatchTask(creativeId)) {
                            return@preload
                        }
                    }
                } else {
                    val creativeIdStr = (target as CommercePhotoModeAssem).aweme?.getAwemeRawAd()?.getCreativeIdStr()
                    if (LandPageGeckoDispatcher.isChannelReady("${creativeIdStr}iab_loading_format")) {
                        return@preload
                    }
                }
                // The fallback preload runs at most once for each CommercePhotoModeAssem. The flag
                // is set even when aweme is null, so a later run will not try again.
                if (!(target as CommercePhotoModeAssem).preloadedOnSend) {
                    val aweme = (target as CommercePhotoModeAssem).aweme
                    if (aweme != null) {
                        ServiceManager.get().getService(ICommerceService::class.java)
                                .getLandPageService().findComponent(AdComponentCallbacks::class.java)?.preloadResource(
                                        aweme
                                )
                        CommercePhotoModeLogger.log("preloadGecko: preloadResourceOnSend")
                    }
                    (target as CommercePhotoModeAssem).preloadedOnSend = true
                }
            }
            // This is outside the labelled block, so a return@preload still reaches it. The ad
            // component receives intArg under executed_lf_gecko_immediately_task.
            ServiceManager.get().getService(ICommerceService::class.java).getFeedService().getAdComponent(
                    (target as CommercePhotoModeAssem).context,
                    (ItemParamsProvider.getItemParams((target as CommercePhotoModeAssem)) as VideoItemParams).aweme,
                    (ItemParamsProvider.getItemParams((target as CommercePhotoModeAssem)) as VideoItemParams).mEventType,
                    true
            )?.let { ad ->
                val data = JSONObject()
                data.put("executed_lf_gecko_immediately_task", intArg)
                ad.setCallback(BusinessCustomized(jsonData = data))
            }
        }
    }

    fun startChromium() {
        // Runs for tag 1. With a null context, nothing is warmed up or reported, but
        // chromiumStarted is still set to true at the end.
        val app = target as Context?
        if (app != null) {
            // The duration reported with webview_warm_up_duration covers only the
            // WebViewWarmupTool.startChromium call.
            val ts = System.currentTimeMillis()
            WebViewWarmupTool.startChromium(app)
            val data = JSONObject()
            data.put("duration", System.currentTimeMillis() - ts)
            data.put("type", "start_chromium")
            val service = pluggableSpi(ISparkHostApi::class.java)
            service?.onEventV3("webview_warm_up_duration", data)
            "start chromium, delay = $intArg ms, cost = ${System.currentTimeMillis() - ts} ms"
        }
        // 标记chromium启动完成
        WebViewStartChromiumTask.chromiumStarted = true
    }

    fun sendIndexSwitch() {
        // The cast sits outside runCatching, so a wrong target type still reaches the outer
        // handler in run.
        val handler = target as NativeProgressBarComponent
        val i = intArg
        // runCatching discards any failure from building, sending or logging the index event, so
        // such errors never reach ExceptionFilter.
        runCatching {
            val data = JSONObject().apply { put("index", i) }
            handler.anoleBridge.send(
                    BusinessCustomized(jsonData = data)
            )

            CommentLogger.log("AnoleNativeProgressBarComponent", "sendIndexSwitch index=$i")
        }
    }

    /**
     * Runs for tag 4. It animates the CTA background once from its initial color to its target
     * color, and intArg is only passed to the ad log.
     */
    fun changeButtonColor() {
        (target as AnoleCtaComponent).refreshCta()
        val handler = target as AnoleCtaComponent
        val ms = intArg
        handler.refreshCta()
        // Returns with no animation if the color has already changed, if there is no bridge, or if
        // the CTA state is locked.
        if (handler.colorChanged ||
                handler.anoleBridge == null ||
                handler.ctaState?.isLocked() == true
        ) {
            return
        }
        // A null ctaData ends the method quietly before the animation is built.
        val elementCTAModel = handler.ctaData() ?: return
        val initialBackgroundColor = elementCTAModel.initialBackgroundColor
        val targetCTAModel = handler.ctaData() ?: return
        // ofArgb blends the colors channel by channel over 300 ms. Each frame goes to
        // AUListenerS251S0100000_16 with the handler and code 9.
        ValueAnimator.ofArgb(
                initialBackgroundColor,
                targetCTAModel.backgroundColor
        ).apply {
            addUpdateListener(AUListenerS251S0100000_16(handler, 9))
            duration = 300
            interpolator = InterpolatorFactory3.defaultInterpolator()
            start()
        }
        // The flag is set straight after start, so another run returns at the guard above instead
        // of starting a second animation.
        handler.colorChanged = true

        val log = handler.adLogger.value
        // The ad log gets an AwS27S0001000_16 built from intArg and code 18.
        log.logAd(log.logContext.value, AwS27S0001000_16(ms, 18))
    }

    fun sendInteractionBlock() {
        // Progress is sent as a decimal string, for example 42 becomes "42". The component is both
        // the dispatcher's owner and the source passed to dispatch.
        val progress = intArg.toString()
        val map = mapOfPairs<String, String>(
                "progress" to progress,
                "type" to "3d_video_interaction_block"
        )
        (target as ForegroundVideoComponent).actionDispatcher.dispatch(
                ActionWrapper(MapPayloadProgress(payload = map)),
                target as ForegroundVideoComponent
        )
    }

    fun sendInteractionResume() {
        // This mirrors sendInteractionBlock, but uses the resume type string and a
        // MapPayloadResume wrapper.
        val progress = intArg.toString()
        val map = mapOfPairs<String, String>(
                "progress" to progress,
                "type" to "3d_video_interaction_resume"
        )
        (target as ForegroundVideoComponent).actionDispatcher.dispatch(
                ActionWrapper(MapPayloadResume(payload = map)),
                target as ForegroundVideoComponent
        )
    }
}
