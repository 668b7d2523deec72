/*
 * Remaps feed events into fallback events posted on EventBus as SyncStateEvent, and arms six
 * main-looper messages on video_play. The messages are delayed by 3000L to 60000L and keyed by
 * their what codes. setAwemeIdProvider supplies the current aweme id and registers
 * lifecycleObserver with EventTracker. cancelAllTimers clears the pending messages and unregisters
 * the observer, so the two calls come in pairs. The class acts as its own lifecycle owner and
 * subscription receiver.
 */
package app.ui

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.ss.android.ugc.aweme.ecommerce.service.IEcommerceAnchorOuterService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import org.json.JSONObject

class PlaybackTimingTracker(lifecycle: LifecycleRegistry) : PlaybackTimerController, ActualLifecycleHost {

    override val lifecycle: Lifecycle = lifecycle

    @JvmField
    var awemeIdProvider: (() -> String?)? = null

    @JvmField
    val handlerLazy = lazy { Handler(Looper.getMainLooper()) }

    @JvmField
    val lifecycleObserver = PlayerEventBridge(this)

    fun scheduleTimer(what: Int, delayMs: Long, awemeId: String) {
        // Cancelling first keeps at most one pending message per code, so a repeated video_play
        // restarts each countdown instead of stacking a second one.
        cancelTimer(what)
        // The aweme id travels as the message's obj.
        val message = handlerLazy.value.obtainMessage(what, awemeId)
        HandlerProxy.sendMessageDelayed(handlerLazy.value, message, delayMs)
    }

    fun cancelTimer(what: Int) {
        if (handlerLazy.value.hasMessages(what)) {
            handlerLazy.value.removeMessages(what)
        }
    }

    fun reportEvent(
        eventName: String?,
        params: Map<String, Any?>? = null,
        extras: JSONObject? = null,
    ) {
        val fieldLookup = JsonFieldLookup(extras, params)

        // A null event name reports nothing. Names with no branch below are ignored as well.
        val resolvedEventName = eventName ?: return

        // Four interaction events are renamed and reported with their group_id: like becomes
        // like_click, favourite_video becomes click_favorite, click_comment_button becomes
        // click_comment, and click_more_button becomes click_share.
        when (resolvedEventName) {
            "like" -> {
                reportWithGroupId("like_click", fieldLookup)
                return
            }

            "favourite_video" -> {
                reportWithGroupId("click_favorite", fieldLookup)
                return
            }

            "click_comment_button" -> {
                reportWithGroupId("click_comment", fieldLookup)
                return
            }

            "click_more_button" -> {
                reportWithGroupId("click_share", fieldLookup)
                return
            }

            "tiktokec_sv_back_to_video" -> {
                // The event's own aweme_id takes precedence over the provider; with neither,
                // nothing is reported.
                val awemeId = fieldLookup("aweme_id") as String? ?: awemeIdProvider?.invoke() ?: return
                val service = pluggableSpi(IEcommerceAnchorOuterService::class.java)
                // A missing e-commerce service counts as not allowed, so ec_back_to_video is
                // posted only when the service explicitly answers true.
                val allowBack = service?.isBackToVideoAllowed(extras, awemeId, params) == true
                if (allowBack) {
                    reportFallbackEvent(
                        "ec_back_to_video",
                        AidHelper.createArgs(awemeId)
                    )
                }
                return
            }

            "follow_finish" -> {
                // One follow_finish produces two fallback events, with fyp_follow_finish first.
                reportWithGroupId("fyp_follow_finish", fieldLookup)
                reportWithGroupId("follow_finish", fieldLookup)
                return
            }

            "video_play_finish" -> {
                reportWithGroupId("video_play_finish", fieldLookup)
                return
            }

            "video_play" -> {
                val awemeId = awemeIdProvider?.invoke() ?: return
                val groupId = fieldLookup("group_id") ?: return
                // Example: the provider returns "A" and group_id is "A", so all six timers restart
                // from now. A play event for another video "B" cancels all six instead.
                if (awemeId == groupId) {
                    scheduleTimer(CODE_VIDEO_PLAY_3S, 3000L, awemeId)
                    scheduleTimer(CODE_VIDEO_PLAY_5S, 5000L, awemeId)
                    scheduleTimer(CODE_VIDEO_PLAY_8S, 8000L, awemeId)
                    scheduleTimer(CODE_VIDEO_PLAY_10S, 10000L, awemeId)
                    scheduleTimer(CODE_VIDEO_PLAY_30S, 30000L, awemeId)
                    scheduleTimer(CODE_VIDEO_PLAY_60S, 60000L, awemeId)
                } else {
                    cancelTimer(CODE_VIDEO_PLAY_3S)
                    cancelTimer(CODE_VIDEO_PLAY_5S)
                    cancelTimer(CODE_VIDEO_PLAY_8S)
                    cancelTimer(CODE_VIDEO_PLAY_10S)
                    cancelTimer(CODE_VIDEO_PLAY_30S)
                    cancelTimer(CODE_VIDEO_PLAY_60S)
                }
                return
            }

            "stay_time" -> {
                // Timers are only cancelled while a current aweme id is available
                awemeIdProvider?.invoke() ?: return
                cancelTimer(CODE_VIDEO_PLAY_3S)
                cancelTimer(CODE_VIDEO_PLAY_5S)
                cancelTimer(CODE_VIDEO_PLAY_8S)
                cancelTimer(CODE_VIDEO_PLAY_10S)
                cancelTimer(CODE_VIDEO_PLAY_30S)
                cancelTimer(CODE_VIDEO_PLAY_60S)
                return
            }

            else -> return
        }
    }

    override fun setAwemeIdProvider(provider: () -> String?) {
        awemeIdProvider = provider
        // Listening starts only here and stops only in cancelAllTimers.
        EventTracker.addListener(lifecycleObserver)
    }

    override fun cancelAllTimers() {
        cancelTimer(CODE_VIDEO_PLAY_3S)
        cancelTimer(CODE_VIDEO_PLAY_5S)
        cancelTimer(CODE_VIDEO_PLAY_8S)
        cancelTimer(CODE_VIDEO_PLAY_10S)
        cancelTimer(CODE_VIDEO_PLAY_30S)
        cancelTimer(CODE_VIDEO_PLAY_60S)
        EventTracker.removeListener(lifecycleObserver)
    }

    /**
     * Each owner and holder getter returns this, while the host owner and the host receiver are
     * null, so only the tracker's own lifecycle applies.
     */
    override val actualLifecycleOwner: LifecycleOwner
        get() = this

    override val actualLifecycleOwnerHolder: LifecycleOwnerHolder
        get() = this

    override val actualReceiver: SubscriptionReceiver
        get() = this

    override val actualReceiverHolder: ReceiverHolder<SubscriptionReceiver>
        get() = this

    override val hostLifecycleOwner: LifecycleOwner?
        get() = null

    override val ownLifecycleOwner: LifecycleOwner
        get() = this

    override val receiverForHostVM: SubscriptionReceiver?
        get() = null

    override val uniqueOnlyDefault: Boolean
        get() = true

    companion object {
        /**
         * Each what code is 1000 plus the milestone's seconds, for example 1030 for 30S.
         * scheduleTimer and cancelTimer find pending messages by these codes.
         */
        private const val CODE_VIDEO_PLAY_3S = 1003
        private const val CODE_VIDEO_PLAY_5S = 1005
        private const val CODE_VIDEO_PLAY_8S = 1008
        private const val CODE_VIDEO_PLAY_10S = 1010
        private const val CODE_VIDEO_PLAY_30S = 1030
        private const val CODE_VIDEO_PLAY_60S = 1060

        fun reportWithGroupId(eventName: String, fieldLookup: JsonFieldLookup) {
            // A missing group_id is passed to AidHelper.createArgs as null. A non-String value
            // makes the cast throw ClassCastException.
            val groupId = fieldLookup("group_id") as String?
            reportFallbackEvent(eventName, AidHelper.createArgs(groupId))
        }

        fun reportFallbackEvent(eventName: String, payload: Map<String, Any>) {
            // Each reported event is posted tagged "fallback", as a list holding only its name,
            // with the args as payload.
            EventBus.post(SyncStateEvent("fallback", listOf(eventName), payload))
        }
    }
}
