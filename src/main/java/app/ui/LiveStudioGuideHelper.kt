/*
 * Decides whether to show a guide page during a screen-record live session, shows it in a hybrid
 * container, and tears it down when the page sends a JS event back. The shared singleton state
 * (guideShowing, pendingChannel, sparkContext) is set by showGuide and cleared by onJsEvent, so
 * the two must pair up. Persisted settings track how often and how recently the guide was shown.
 */
package app.ui

import android.content.Context
import android.text.TextUtils
import com.bytedance.android.live.browser.IHybridContainerService
import com.bytedance.android.livesdk.comp.api.game.service.IGameService
import com.bytedance.android.livesdk.dataChannel.LiveModeChannel
import com.bytedance.android.livesdk.dataChannel.PreviewLiveStudioTipsClickEvent
import com.bytedance.android.livesdk.livesetting.game.LiveStudioGuideLastShowLimit
import com.bytedance.android.livesdk.livesetting.game.LiveStudioGuideLynxUrlSetting
import com.bytedance.android.livesdk.livesetting.game.LiveStudioGuideShowMaxTimesSetting
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.UriProtector

object LiveStudioGuideHelper : GiftEventListener2 {

    var pendingChannel: DataChannel? = null
    var sparkContext: SparkContext? = null
    var guideShowing = false

    /**
     * Both limits are read once, when the object is first used.
     */
    val maxShowTimes = LiveStudioGuideShowMaxTimesSetting.value()
    val lastShowLimit = LiveStudioGuideLastShowLimit.value()

    fun shouldShowGuide(dataChannel: DataChannel?): Boolean {
        if (dataChannel == null) return false
        val now = System.currentTimeMillis()
        val lastShow = SettingsHolder5.lastShowTime.value
        val guideEnabled = SettingsHolder5.guideEnabled.value
        // Counts whole days, truncated, so 36 hours since the last show gives 1.
        val diffDays = ((now - lastShow) / (24 * 60 * 60 * 1000L)).toInt()
        val count = SettingsHolder5.showCount.value

        val gameService = ServiceLocator26.getService(IGameService::class.java)
        val createInfo = gameService?.getCreateInfoData()
        val lsNotifyWindow = createInfo?.openLsNotify?.openLsNotifyWindow ?: false
        val isScreenshare = dataChannel.get(LiveModeChannel::class.java) == LiveMode.SCREEN_RECORD

        // All five checks must pass, so with maxShowTimes 3 a count of 3 blocks the guide
        // regardless of days.
        return guideEnabled && isScreenshare && lsNotifyWindow && count < maxShowTimes && diffDays >= lastShowLimit
    }

    fun showGuide(dataChannel: DataChannel, activity: Context, enterFrom: String) {
        val url = UriProtector.parse(LiveStudioGuideLynxUrlSetting.getLynxUrl())
            .buildUpon()
            .appendQueryParameter("enter_from", enterFrom)
            .apply { CodeCacheQueryAppender.appendCodeCacheParam(this) }
            .build()
        // An empty URL stops here, before any counter or state changes.
        if (TextUtils.isEmpty(url.toString())) return

        val hybridContainerService =
            ServiceLocator26.getService(IHybridContainerService::class.java)
        val spark = hybridContainerService.createSparkContext(activity, url.toString(), null)
        sparkContext = spark

        // spark may be null, yet the state below is still recorded.
        spark?.setListener(HybridRouteListener(0))

        guideShowing = true
        // Count and time are written at show time, so later shouldShowGuide calls see this
        // showing.
        SettingsHolder5.showCount.let { showCount ->
            showCount.set(showCount.value + 1)
        }
        SettingsHolder5.lastShowTime.set(System.currentTimeMillis())
        pendingChannel = dataChannel

        // Registering lets onJsEvent receive the page's event, and onJsEvent undoes it.
        EventBus13.register("js_event_ls_guide_name", this)

        LiveEventFactory.createEvent("livesdk_native_guidepage_show").apply {
            putValue(UserService.getInstance().user().currentUserId, "anchor_id")
            putValue(enterFrom, "enter_from")
        }.send()
    }

    /**
     * The check of guideShowing is synchronized so two concurrent calls cannot both open the
     * guide, and showGuide itself does not check the flag.
     */
    @Synchronized
    fun tryShowGuide(dataChannel: DataChannel, activity: Context) {
        if (guideShowing) return
        if (shouldShowGuide(dataChannel)) {
            showGuide(dataChannel, activity, "live_start")
        }
    }

    override fun onJsEvent(event: Js2NativeEvent) {
        if (event.eventName == "js_event_ls_guide_name") {
            val notPop = event.data?.let { json ->
                JsonUtils19.getBoolean(json, "js_param_ls_guide_not_pop", false)
            } ?: false
            // Not-pop disables future guides and returns at once, so the teardown below is skipped
            // for this event.
            if (notPop) {
                SettingsHolder5.guideEnabled.set(false)
                return
            }
            // The channel is used here before it is cleared further down.
            pendingChannel?.post(PreviewLiveStudioTipsClickEvent::class.java)

            val s = sparkContext
            s?.getContainer()?.close()

            guideShowing = false
            EventBus13.unregister("js_event_ls_guide_name", this)
            pendingChannel = null
            sparkContext = null
        }
    }
}
