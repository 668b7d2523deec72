/*
 * Bridges live-room events and the pin card service for one attached scene. onSceneAttached stores
 * the scene's data channel, lifecycle owner and room, subscribes to the gift pin card event, the
 * audience status channel and the live_goal_update_event bus, and clears the global has-pin-card
 * flag; onSceneDetached drops the global observer and the bus registration. The flag in
 * DataChannelGlobal tracks whether a card is showing: it is set on view bind and on visibility
 * changes, and cleared on close. Goal updates start a countdown timer once, until a gift pin card
 * event clears timerStarted.
 */
package app.ui

import android.graphics.Color
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.live.pincard.service.IPinCardService
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.dataChannel.SubOnlyLiveAudienceStatusChannel
import com.bytedance.android.livesdkapi.depend.event.LiveGiftShowPinCardEvent
import com.bytedance.android.livesdkapi.depend.event.LiveIsHavingPinCardData
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal

class LivePinCardController : SceneListener2, EventObserver {

    var dataChannel: DataChannel? = null
    var lifeCycleOwner: LifecycleOwner? = null
    var room: Room? = null
    /**
     * Guards against starting more than one countdown timer; only the gift pin card event observer
     * resets it.
     */
    var timerStarted = false
    val pinCardService by lazy { ServiceLocator12.getService(IPinCardService::class.java) }

    override fun onClosed(state: PinCardState, params: Map<String, Any>) {
        val global = DataChannelGlobal.instance
        // When no info is stored, the logged name is an empty string.
        val info = global.get(LiveGiftShowPinCardEvent::class.java) as GiftPinCardInfo?
        EventTracker3.logEvent("lynx_pin_card_closed", Pair("name", info?.name ?: ""))
        global.put(LiveIsHavingPinCardData::class.java, false)
    }

    override fun onViewBound(view: View, params: Map<String, Any>) {
        view.setBackgroundColor(Color.TRANSPARENT)
        DataChannelGlobal.instance.put(LiveIsHavingPinCardData::class.java, true)
    }

    override fun onSceneDetached(context: SceneContext, params: Map<String, Any>) {
        DataChannelGlobal.instance.removeObserver(this)
        EventBus17.unregister("live_goal_update_event", this)
    }

    override fun onPinCardVisibilityChanged(card: PinCardCard, visible: Boolean) {
        DataChannelGlobal.instance.put(LiveIsHavingPinCardData::class.java, visible)
    }

    override fun onLiveMessage(event: DataEvent) {
        if ("live_goal_update_event" == event.eventName) {
            var pinned: Boolean? = null
            var goalStatus: Int? = null
            // A null payload leaves both values null, so the checks below skip; a missing key
            // reads as unpinned with status 0.
            event.payload?.run {
                pinned = getBoolean("pinned", false)
                goalStatus = getInt("goalStatus", 0)
            }
            // Only an anchor with an unpinned goal whose status equals ONGOING's code, and with
            // the LIVE_GOAL card enabled, starts the timer.
            if (ViewUtils.isAnchor(dataChannel) && pinned == false) {
                val current: Int = GoalStatus.ONGOING.code
                if (goalStatus != null && goalStatus == current) {
                    if (pinCardService.isEnable(PinCardCard.LIVE_GOAL)) {
                        if (!timerStarted) {
                            MultiActionCountDownTimer(this, 2).start()
                            this.timerStarted = true
                        }
                    }
                }
            }
        }
    }

    override fun onSceneAttached(context: SceneContext, params: Map<String, Any>) {
        val channel = context.dataChannel
        dataChannel = channel
        lifeCycleOwner = context.lifecycleOwner
        // Throws if the scene context has no data channel, so the scene must be attached with one.
        this.room = channel!!.get(RoomChannel::class.java) as Room?
        val global = DataChannelGlobal.instance
        global.observeEvent(LiveGiftShowPinCardEvent::class.java, this) {
            timerStarted = false
            pinCardService.updateCardState(PinCardCard.LIVE_GOAL, PinCardState.AUTO_CLOSE, null)
        }
        // Any audience status other than FOLLOWING removes every pin card type.
        dataChannel!!.observe(lifeCycleOwner, SubOnlyLiveAudienceStatusChannel::class.java) {
            if (it != LiveAudienceStatus.FOLLOWING) {
                for (card in PinCardCard.values()) {
                    pinCardService.updateCardState(card, PinCardState.REMOVE, null)
                }
            }
        }

        global.put(LiveIsHavingPinCardData::class.java, false)
        EventBus17.register("live_goal_update_event", this)
    }
}
