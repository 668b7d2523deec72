/*
 * Suspends until the subscription service sends its first sub-info response, or gets null at once
 * when the panel has no service. Then it decides what to open. If the entrance should not show, it
 * stops. Otherwise it clears the red-dot setting, logs a click event unless focusTab is set, and
 * opens one of two things: the half-screen guide page for a response that has not opted in, or the
 * subscription panel. Every return path closes the trace span opened at the top.
 */
package app.ui

import android.content.Context
import com.bytedance.android.livesdk.broadcast.preview.widget.setting.BasePreviewSettingMainFragmentSheet
import com.bytedance.android.livesdk.dataChannel.LiveModeChannel
import com.bytedance.android.livesdk.livesetting.watchlive.LiveSubscribeLynxUrl
import com.bytedance.android.livesdk.subscribe.model.GetSubInfoResponse
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.AwS533S0100000_6

suspend fun showSubscriptionPanel(panel: BasePreviewSettingMainFragmentSheet, focusTab: Boolean) {
    // This begin must be matched by an end on every exit, so the returns at the entrance check and
    // after the guide page, and the function's end, each call TraceLogger.end with the same label.
    TraceLogger.begin("BasePreviewSettingMainFragmentSheet@622c.showSubscriptionPanel\$1")
    // Without a service this resumes with null, and a null response skips the guide page and goes
    // on to the subscription panel below.
    val response = suspendCoroutine<GetSubInfoResponse?> { continuation ->
        val service = panel.subscriptionService
        if (service == null) {
            continuation.resume(null)
            return@suspendCoroutine
        }
        service.addSubscribeListener(object : SubscriptionListener {
            private var delivered = false

            // Only the first delivery resumes the caller.
            override fun onSubInfoChanged(subInfo: GetSubInfoResponse?) {
                // Resuming a continuation twice throws IllegalStateException, so later listener
                // callbacks must be dropped.
                if (delivered) return
                delivered = true
                continuation.resume(subInfo)
            }
        })
    }
    // This check runs only after the wait, so the function still suspends when the entrance ends
    // up hidden.
    if (!panel.shouldShowSubEntrance()) {
        TraceLogger.end("BasePreviewSettingMainFragmentSheet@622c.showSubscriptionPanel\$1")
        return
    }
    // The setting is cleared on every path past the entrance check, including when focusTab is
    // true.
    SettingsHolder4.subscriptionRedDot.setValue(false)
    if (!focusTab) {
        EventFactory.createEvent("livesdk_subscribe_icon_click").apply {
            setDataChannelLogs(DataChannelFragmentFinder.getDataChannel(panel))
            setAnchorId(UserService.getInstance().user().currentUserId.toString())
            putValue("anchor", "user_type")
            putValue("live_take_page", "click_position")
            ShareInfoBuilder3.fillEventParams(
                this,
                ShareInfoBuilder3.channelOwnerId(DataChannelFragmentFinder.getDataChannel(panel)),
                ShareInfoBuilder3.isUserAnchor(
                    DataChannelFragmentFinder.getDataChannel(
                        panel
                    )
                ),
                true
            )
            // The hint view is read before it is hidden below, so the event records whether the
            // hint was visible at click time. 0 is the value of View.VISIBLE.
            putValue(
                if (ViewUtils.isTrue(panel.subscriptionHintView?.visibility == 0)) 1 else 0,
                "have_red_dot"
            )
            putValue(-1, "index")
            // Falls back to LiveMode.VIDEO when the panel has no data channel or the channel holds
            // no mode.
            putValue(
                LiveModeNames.modeName(
                    DataChannelFragmentFinder.getDataChannel(panel)
                        ?.cd0(LiveModeChannel::class.java) as LiveMode? ?: LiveMode.VIDEO
                ), "live_type"
            )
            putValue(0, "is_bubble")
        }.eventLogger()
        // 8 is the value of View.GONE. Hiding after the event is built keeps have_red_dot above
        // from always being 0.
        panel.subscriptionHintView?.let { ViewUtils2.setVisibility(8, it) }
    }

    // Example: a response with hasOptIn false opens the half-screen guide page and returns without
    // opening the panel. A response with hasOptIn true, or a null response, falls through to the
    // panel below.
    if (response != null && !response.hasOptIn) {
        val context: Context? = panel.getContext()
        if (context != null) {
            panel.subscriptionService?.openLynxPage(
                context,
                LiveSubscribeLynxUrl.INSTANCE.getValue().getAnchorUserGuidePageHalfscreen(),
                "live_take_page",
                "live_take_page",
                CurrentRoomInfo.getRoomId(),
                "halfscreen"
            )
        }
        TraceLogger.end("BasePreviewSettingMainFragmentSheet@622c.showSubscriptionPanel\$1")
        return
    }

    val context: Context? = panel.getContext()
    if (context != null) {
        // Reads subscriptionService from the panel again instead of reusing the one from the wait.
        // If it or the context is null, nothing opens, but the trace still ends.
        val provider: SubInfoProvider? = panel.subscriptionService
        if (provider != null) {
            provider.openSubscriptionPanel(
                context, "live_take_page", "live_take_page", LiveModeNames.modeName(
                    DataChannelFragmentFinder.getDataChannel(panel)
                        ?.cd0(LiveModeChannel::class.java) as LiveMode? ?: LiveMode.VIDEO
                ),
                AwS533S0100000_6(context, 48)
            )
        }
    }

    TraceLogger.end("BasePreviewSettingMainFragmentSheet@622c.showSubscriptionPanel\$1")
}
