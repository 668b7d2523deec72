package app.ui

import android.view.View
import com.bytedance.android.live.pincard.service.IPinCardService
import com.bytedance.android.livesdk.dataChannel.GameGuessPinCardEvent
import com.bytedance.android.livesdk.model.message.GameGuessPinCardMessage
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.ss.ugc.live.sdk.message.data.IMessage
import com.ss.ugc.live.sdk.message.interfaces.IMListenerType
import com.ss.ugc.live.sdk.message.interfaces.IMessageManager
import com.ss.ugc.live.sdk.message.interfaces.OnIMMessageListener
import kotlin.jvm.internal.AFwS175S0000000_1

class GuessPinCardBehavior : SceneListener2, OnIMMessageListener, EventObserver {

    var channel: DataChannel? = null
    val pinCardService: DeferredValue2<IPinCardService> = LazyFactory2.create(
        AFwS175S0000000_1.`get$arr$`(194)
    )

    override fun onSceneCreate(sceneContext: SceneContext, map: Map<String, Any>) {
        val data = sceneContext.dataChannel
        channel = data
        if (data != null) {
            (channel?.get(MessageManagerKey::class.java) as IMessageManager?)
                ?.addMessageListener(MessageType2.GAME_GUESS_PIN_CARD_MESSAGE.intType, this)
        }
        val channel = channel
        if (channel != null) {
            val pinCardView = channel.get(PinCardViewState::class.java) as com.bytedance.android.livesdk.game.model.PinCardView?
            if (pinCardView != null) {
                handlePinCard(pinCardView)
            }
        }
        EventBus13.register("close_guessing_pin_card", this)
    }

    override fun onSceneDestroy(sceneContext: SceneContext, map: Map<String, Any>) {
        EventBus13.unregister("close_guessing_pin_card", this)
        val channel = channel
        if (channel != null) {
            val messageManager = channel.get(MessageManagerKey::class.java) as IMessageManager?
            messageManager?.removeMessageListener(this)
        }
    }

    override fun onModeChanged(cv: PinCardPosition, map: Map<String, Any>) {
        if (cv == PinCardPosition.COVER) {
            channel?.put(PinCardViewState::class.java, null)
        }
    }

    override fun onViewBound(view: View, map: Map<String, Any>) {
        view.setBackgroundColor(0)
    }

    override fun onCardChanged(cd: PinCardType, z: Boolean) {
        // no-op
    }

    fun handlePinCard(pinCardView: com.bytedance.android.livesdk.game.model.PinCardView) {
        try {
            val type = pinCardView.pinCardType
            when (type) {
                0 -> {
                    channel?.put(PinCardViewState::class.java, pinCardView)
                    channel?.post(GameGuessPinCardEvent::class.java, pinCardView.roundIdStr)
                    val minDuration = pinCardView.minDurationTime
                    val endTime = CastLongProtector.parseLong(pinCardView.endTimestampStr)
                    val now = System.currentTimeMillis() / 1000
                    // Cards with less than the minimum remaining time are not pinned
                    if (endTime - now < minDuration) {
                        channel?.put(PinCardViewState::class.java, null)
                    } else {
                        (pinCardService.value as IPinCardService).pinCard(
                            PinCardType.GAME_GUESSING,
                            PinCardController(channel, pinCardView),
                            PinCardContext(endTime - pinCardView.duration),
                            -1L,
                            null
                        )
                        reportAutoPinClick(pinCardView)
                    }
                }
                1 -> {
                    (pinCardService.value as IPinCardService)
                        .unpinCard(
                            PinCardType.GAME_GUESSING,
                            PinCardPosition.OTHERS,
                            null
                        )
                    channel?.put(PinCardViewState::class.java, null)
                }
            }
        } catch (t: Throwable) {
            Logger26.error("GuessPinCardBehavior", t)
        }
    }

    fun reportAutoPinClick(pinCardView: com.bytedance.android.livesdk.game.model.PinCardView) {
        if (channel.isAnchor() && pinCardView.isAutoPin) {
            LiveEventFactory
                .createEvent("livesdk_guessing_anchor_pin_card_click")
                .setRoomId(channel.getChannelId())
                .setAnchorId(channel.getRoom()?.ownerUserId)
                .putValue("pin", "button_name")
                .putValue(pinCardView.roundIdStr, "round_id")
                .putValue(1, "is_auto_pin")
                .report()
        }
    }

    override fun onNativeEvent(js2NativeEvent: Js2NativeEvent) {
        if (js2NativeEvent.eventName == "close_guessing_pin_card") {
            (pinCardService.value as IPinCardService)
                .unpinCard(
                    PinCardType.GAME_GUESSING,
                    PinCardPosition.OTHERS,
                    null
                )
            channel?.put(PinCardViewState::class.java, null)
        }
    }

    override fun messageListenerBizTag(): String {
        return "guess_pin_card_behavior"
    }

    override fun messageListenerType(): IMListenerType {
        return IMListenerType.SYNC
    }

    override fun onMessage(iMessage: IMessage?) {
        if (iMessage is GameGuessPinCardMessage) {
            val pinCardView = iMessage.view
            if (pinCardView != null) {
                handlePinCard(pinCardView)
            }
        }
    }
}
