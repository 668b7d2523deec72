/*
 * Shows the subscription perks pin card for a room and keeps a pending card in the data channel
 * under ChatConfigState, so it can be shown later. showCard either parks the card with the current
 * time, when the slot is the lock screen or keyboard, or runs flag, duplicate and frequency checks
 * before fetching a price through PinCardShowCallback. It still caches the card, with replace time
 * 0. onDetach shows the room's own subPinCard first; otherwise it replays a cached card from the
 * same room and shifts its time-to-live. onPinCardReset clears the cache, hides the card for its
 * operator and resets timing state, while onDataEvent handles subscribe clicks registered for in
 * onAttach.
 */
package app.ui

import android.os.SystemClock
import com.bytedance.android.live.actionhandler.IActionHandlerService
import com.bytedance.android.livesdk.dataChannel.KeyboardStatusChannel
import com.bytedance.android.livesdk.dataChannel.LockScreenChannel
import com.bytedance.android.livesdk.livesetting.level.FansClubCustomizeBenefitSetting
import com.bytedance.android.livesdk.userservice.UserService

class CustomizedPerksBehavior : PinCardBehavior() {

    /**
     * Read in onDetach, to decide whether the lock screen and keyboard listeners are attached, and
     * in onDataEvent, to choose between direct scheme handling and an analytics event.
     */
    val customPerksEnabled: DeferredValue2<Boolean> = LazyFactory2.createLazy(PerksSettingSupplier(this))

    override fun onAttach(cq: SceneContext, map: Map<String, Any?>?) {
        super.onAttach(cq, map)
        // Lets onDataEvent receive subscribe clicks; onDetach unregisters the same event name.
        EventBus13.register("subscription_pin_card_click_subscribe", this)
    }

    override fun onDetach(cq: SceneContext, map: Map<String, Any?>?) {
        super.onDetach(cq, map)
        if (customPerksEnabled.value) {
            val notice = dataChannel()
            notice.XF2(key(), LockScreenChannel::class.java, LockScreenListener(this))
            notice.XF2(key(), KeyboardStatusChannel::class.java, KeyboardStatusListener(this))
        }
        EventBus13.unregister("subscription_pin_card_click_subscribe", this)
        // With the customize-benefit setting off, a room subPinCard whose type is 1 is cleared, so
        // the room-card branch below skips it.
        if (!FansClubCustomizeBenefitSetting.value) {
            room?.let { r ->
                val subPinCard = r.subPinCard
                if (subPinCard != null && subPinCard.type == 1) {
                    r.subPinCard = null
                }
            }
        }
        // A card carried by the room takes precedence: the cache is cleared and the room card is
        // shown, and the cached path is skipped.
        room?.let { r ->
            if (r.subPinCard != null) {
                dataChannel().SS0(ChatConfigState::class.java, null)
                showRoomCard(r)
                return
            }
        }
        // Otherwise a card parked by cacheCardData is replayed, but only for the current room and
        // only when it holds data.
        val originSubPinCard = dataChannel().cd0(ChatConfigState::class.java) as CustomPerksCardData?
        if (originSubPinCard != null) {
            // A cached card from another room, or one without data, is dropped
            if (room?.id != originSubPinCard.roomId || originSubPinCard.pinningCardData == null) {
                dataChannel().SS0(ChatConfigState::class.java, null)
                return
            }
            originSubPinCard.isLandscape = customPerksEnabled.value
            originSubPinCard.pinningCardData?.let { data ->
                if (originSubPinCard.replaceTimeInSeconds > 0) {
                    data.subPinCard.timeToLive = System.currentTimeMillis() / 1000 + (data.subPinCard.timeToLive - originSubPinCard.replaceTimeInSeconds)
                }
                dataChannel().SS0(ChatConfigState::class.java, null)
                showCard(data)
                return
            }
        }
    }

    /**
     * AUTO maps to AUTO and COVER to REPLACED; any other position takes the reason from the map,
     * defaulting to OTHER.
     */
    override fun onPinCardReset(cv: PinCardPosition, map: Map<String, Any?>?) {
        lastResetTime = SystemClock.elapsedRealtime()
        val reason: CardHideReason = when (cv) {
            PinCardPosition.AUTO -> CardHideReason.AUTO
            PinCardPosition.COVER -> CardHideReason.REPLACED
            else -> map?.get("reason") as? CardHideReason ?: CardHideReason.OTHER
        }
        // A HIDE reset keeps the cached card; every other reason clears it.
        if (reason != CardHideReason.HIDE) {
            dataChannel().SS0(ChatConfigState::class.java, null)
        }
        // An operator id passed in the map takes precedence over the stored one, and the card is
        // hidden only when that operator is the current user.
        val operatorUserId = map?.get("operatorUserId") as? Long
        val currentPinOperatorId = operatorUserId ?: pinOperatorUserId
        if (currentPinOperatorId == UserService.getInstance().user().currentUserId) {
            hideCard(reason)
        }
        // Timing, operator and card cache are reset whoever the operator was.
        cardStartTime = -1L
        lastResetTime = -1L
        pinOperatorUserId = 0L
        cardCache.clear()
    }

    override fun showCard(cardData: SubscriptionExplainCardData): Boolean {
        // Unless bypassSlotCheck is set, a lock screen or keyboard slot parks the card with the
        // current epoch second and reports it as not shown.
        if (!bypassSlotCheck) {
            when (slotKey) {
                CardSlotKey.LOCK_SCREEN,
                CardSlotKey.KEY_BOARD -> {
                    cacheCardData(cardData, System.currentTimeMillis() / 1000)
                    return false
                }
            }
        }
        val subPinCard = cardData.subPinCard
        // A flagged channel or an already present SUB_PERKS card blocks display.
        if (LiveSubUtils.isChannelFlagged(dataChannel()) ||
            pinCardService().hasCard(PinCardType.SUB_PERKS)
        ) {
            return false
        }
        // canShow is the frequency check; on success the operator is stored, the price fetch is
        // started with PinCardShowCallback and the card is cached with replace time 0, so onDetach
        // will not shift its lifetime.
        return if (canShow(subPinCard)) {
            pinOperatorUserId = cardData.pinOperatorUserId ?: 0L
            priceHelper.value.fetchPrice(context(), room, subPinCard, PinCardShowCallback(this, subPinCard, cardData))
            cacheCardData(cardData, 0)
            true
        } else {
            Logger26.warn("CustomizedPerksBehavior", "can not pass pin card frequency control")
            false
        }
    }

    /**
     * The room id is 0 when there is no room, and onDetach compares it against the current room id
     * before replaying.
     */
    fun cacheCardData(data: SubscriptionExplainCardData, replaceTimeInSeconds: Long) {
        dataChannel().SS0(
            ChatConfigState::class.java,
            CustomPerksCardData(
                data,
                replaceTimeInSeconds,
                room?.id ?: 0,
                isTrue(dataChannel().cd0(FlagTrueStateC::class.java) as Boolean?)
            )
        )
    }

    override fun onDataEvent(wi: Js2NativeEvent) {
        super.onDataEvent(wi)
        when (wi.eventName) {
            "subscription_pin_card_click_subscribe" -> {
                wi.data?.getString("scheme")?.let {
                    // With the setting off, the scheme goes straight to the action handler service
                    // and no analytics event is posted.
                    if (!customPerksEnabled.value) {
                        ServiceLocator26.getService(IActionHandlerService::class.java)
                            .handle(context(), it)
                        return
                    }
                    EventBus10.getDefault().post(
                        AnalyticsEvent3("audience_subscribe_pin_card_click").apply {
                            param = SchemeEventParam(it)
                        }
                    )
                }
            }
        }
    }
}
