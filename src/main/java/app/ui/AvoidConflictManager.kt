/*
 * Tracks which screen slots are showing and tells the observers listed for a slot when its
 * visibility flips. observeBusiness picks one or more value sources per CardSlot and hands each to
 * aG2 with a lambda that turns the received value into a Boolean and passes it to
 * notifyVisibleChanged. notifyVisibleChanged merges that Boolean into a per-slot callback object.
 * Only on a real change does it call each listed observer: onVisibleChanged first, then onExit and
 * onEnter where AvoidSceneManager allows. checkConflict reads the same stored per-slot state to
 * tell callers whether any of a given set of slots is showing.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner

import com.bytedance.android.feed.api.TopLiveSkylightVisibilityChannel
import com.bytedance.android.live.FeedbackAnimVisibilityChannel
import com.bytedance.android.live.gift.GiftGuideWidgetVisibilityChannel
import com.bytedance.android.live.interaction.drawguess.DrawGuessFreelyStartChannel
import com.bytedance.android.live.interaction.drawguess.DrawGuessIsCountingDownRoundStart
import com.bytedance.android.live.liveinteract.api.CompetitionLayoutChangeEvent
import com.bytedance.android.live.liveinteract.api.LinkCrossRoomStateChangeEvent
import com.bytedance.android.live.liveinteract.api.MultiLiveRTCLayoutChannel
import com.bytedance.android.live.pincard.event.LivePinCardVisibilityChannel
import com.bytedance.android.live.publicscreen.api.WarningInfoVisibilityEvent
import com.bytedance.android.livesdk.comp.api.game.linkmic.GameLinkGuestNumChannel
import com.bytedance.android.livesdk.dataChannel.CommentComboTrayVisibilityChannel
import com.bytedance.android.livesdk.dataChannel.CommentPinWidgetVisibility
import com.bytedance.android.livesdk.dataChannel.CommentStatusChannel
import com.bytedance.android.livesdk.dataChannel.CustomPollCardVisibility
import com.bytedance.android.livesdk.dataChannel.CustomizedPerksCardVisibilityChannel
import com.bytedance.android.livesdk.dataChannel.DrawGuessStatusVisibilityChannel
import com.bytedance.android.livesdk.dataChannel.FullScreenSurveyShowing
import com.bytedance.android.livesdk.dataChannel.HighPrioritySlotVisibilityChannel
import com.bytedance.android.livesdk.dataChannel.KeyboardStatusChannel
import com.bytedance.android.livesdk.dataChannel.LiveEventCardVisibility
import com.bytedance.android.livesdk.dataChannel.LiveInteractionScrollState
import com.bytedance.android.livesdk.dataChannel.LiveInteractionWindowFocus
import com.bytedance.android.livesdk.dataChannel.LockScreenChannel
import com.bytedance.android.livesdk.dataChannel.MarketingCapsuleVisibilityChannel
import com.bytedance.android.livesdk.dataChannel.MultiTabCurrentIndex
import com.bytedance.android.livesdk.dataChannel.ProgrammedLiveMenuVisibilityChannel
import com.bytedance.android.livesdk.dataChannel.PublicScreenGiftPollStateVisibilityChannel
import com.bytedance.android.livesdk.dataChannel.PublicScreenNewMessageVisible
import com.bytedance.android.livesdk.dataChannel.PublicScreenNormalPollStateVisibilityChannel
import com.bytedance.android.livesdk.dataChannel.ScreenClearEvent
import com.bytedance.android.livesdk.dataChannel.SubGoalCardVisibilityChannel
import com.bytedance.android.livesdk.dataChannel.SubOnlyLiveAudienceStatusChannel
import com.bytedance.android.livesdk.dataChannel.ToolbarTipsVisibilityChannel
import com.bytedance.android.livesdk.event.PartnershipPromoteGameCardShowBooleanChannel
import com.bytedance.android.livesdk.slot.FrameL2SlotVisibilityChannel
import com.bytedance.android.livesdkapi.depend.event.FollowGuideBottomCardShow
import com.bytedance.android.livesdkapi.depend.event.FollowGuidePinCardShow
import com.bytedance.android.livesdkapi.depend.event.LiveExploreDrawerShowChannel
import com.bytedance.android.livesdkapi.depend.event.LiveGoalPinCardVisibilityChannel
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal

/**
 * Holds visibility state per slot; owner and channel are fixed at construction and reused by every
 * observeBusiness call.
 */
class AvoidConflictManager(
    val owner: LifecycleOwner,
    val channel: DataChannel,
) {

    /**
     * The callback for a slot is created on its first notifyVisibleChanged and then mutated in
     * place, so it keeps the slot's sub-business entries across updates; checkConflict reads its
     * isVisible.
     */
    val businessVisibility = HashMap<CardSlot, AvoidConflictCallback>()

    /**
     * Observers to call, in list order, when a slot's stored visibility flips; a slot with no
     * entry gets no calls.
     */
    val businessListeners = HashMap<CardSlot, MutableList<AvoidObserver>>()

    /**
     * Lets removeObserver find the wrapper for a caller's AvoidCallback; each key maps to one
     * AvoidObserver.
     */
    val observers = HashMap<AvoidCallback, AvoidObserver>()

    /**
     * Every slot passed to observeBusiness, including ones that fall to its else branch.
     */
    val registeredBusinesses: HashSet<CardSlot> = HashSet()

    /**
     * Latest visibility reported by each pin-card source, keyed by the source's channel class; a
     * source that has never reported has no entry and does not count.
     */
    private val pinCardSources = HashMap<Class<*>, Boolean>()

    /**
     * Records the source's value, then returns true if any recorded source is true. Example: live
     * pin true, then goal card false still gives true because the live pin entry stays true; once
     * the live pin reports false and no other entry is true, it gives false.
     */
    private fun pinCardVisible(source: Class<*>, visible: Boolean): Boolean {
        pinCardSources[source] = visible
        return pinCardSources.containsValue(true)
    }

    /**
     * An unknown callback is a no-op; a known one loses its wrapper, and that wrapper is removed
     * from every slot's listener list, so notifyVisibleChanged no longer calls it.
     */
    fun removeObserver(observer: AvoidCallback) {
        observers.remove(observer)?.let { avoidObserver ->
            businessListeners.forEach {
                if (it.value.contains(avoidObserver)) {
                    it.value.remove(avoidObserver)
                }
            }
        }
    }

    /**
     * Merges one update into the slot's stored callback and notifies listeners only when the
     * stored isVisible result differs before and after the merge, so repeated identical reports
     * cause no calls.
     */
    fun notifyVisibleChanged(slot: CardSlot, callback: AvoidConflictCallback) {
        Logger.d("AvoidNotify", "business ${slot.slotName} visible is ${callback.getVisible()}")
        // The first update for a slot starts from a fresh default callback, whose initial
        // isVisible becomes the baseline for the change test.
        val currentCallback = businessVisibility[slot] ?: DefaultAvoidConflictCallback()
        val oldVisible = currentCallback.isVisible()
        if (currentCallback is DefaultAvoidConflictCallback) {
            // Once sub-businesses are tracked, every update must name one
            if (currentCallback.subBusinesses.size > 0 && callback.subBusiness == null) {
                throw IllegalArgumentException("subBusiness must not null")
            }
            // An update naming a sub-business is stored under that key, replacing that
            // sub-business's earlier update; an update without one sets the slot's own flag.
            callback.subBusiness?.let {
                currentCallback.subBusinesses[it] = callback
            } ?: let {
                currentCallback.setVisible(callback.getVisible())
            }
        }

        // Writing back is what makes a first-time default callback persist for the next update and
        // for checkConflict.
        businessVisibility[slot] = currentCallback
        // Example: stored hidden and a visible report compare false with true, so listeners run; a
        // second visible report compares true with true and is skipped.
        if (oldVisible != currentCallback.isVisible()) {
            // Each listener gets onVisibleChanged with the merged flag and the stored callback,
            // not the incoming one; the exit check then runs before the enter check, so one change
            // can trigger both onExit and onEnter.
            businessListeners[slot]?.forEach {
                it.callback.onVisibleChanged(slot, currentCallback.isVisible(), currentCallback)
                // The scene checks use each observer's own scene and sceneId and are asked again
                // for every observer on every change.
                if (AvoidSceneManager.getInstance()
                    .checkExit(it.scene!!, it.sceneId).allowed
                ) {
                    it.callback.onExit()
                }
                if (AvoidSceneManager.getInstance()
                    .checkEnter(it.scene!!, it.sceneId).allowed
                ) {
                    it.callback.onEnter()
                }
                // The open log is written only for flips to visible.
                if (currentCallback.isVisible()) {
                    Logger.i("[AvoidNotify]${it.name} , conflict business ${slot.slotName} opened")
                }
            }
        }
    }

    /**
     * Walks the slots in the given order and returns false with the first slot whose stored
     * callback is visible; slots never reported are skipped, and an empty list or no visible slot
     * gives true. Example: [a, b] with only b visible returns (false, b).
     */
    fun checkConflict(businesses: List<CardSlot>): ConflictResult {
        businesses.forEach { business ->
            businessVisibility[business]?.apply {
                if (isVisible()) {
                    return ConflictResult(false, business)
                }
            }
        }
        return ConflictResult(true)
    }

    /**
     * Chooses the value source or sources for the slot and passes each to aG2 with the owner and a
     * lambda that reports under this slot through notifyVisibleChanged.
     */
    fun observeBusiness(business: CardSlot) {
        val me = owner
        // Added before the branch, so an unsupported slot is still recorded.
        registeredBusinesses.add(business)
        when (business) {
            // Most branches use the received Boolean directly as the slot's visibility; the
            // commented ones map it differently.
            CardSlot.normalPollState ->
                channel.aG2(me, PublicScreenNormalPollStateVisibilityChannel::class.java)
                { value, _ ->
                    notifyVisibleChanged(business, DefaultAvoidConflictCallback(value))
                }

            CardSlot.giftPollState ->
                channel.aG2(me, PublicScreenGiftPollStateVisibilityChannel::class.java)
                { value, _ ->
                    notifyVisibleChanged(business, DefaultAvoidConflictCallback(value))
                }

            CardSlot.lockScreen ->
                channel.aG2(me, LockScreenChannel::class.java)
                { value, _ ->
                    notifyVisibleChanged(business, DefaultAvoidConflictCallback(value))
                }

            CardSlot.liveFullScreenSurvey ->
                channel.aG2(me, FullScreenSurveyShowing::class.java)
                { value, _ ->
                    notifyVisibleChanged(business, DefaultAvoidConflictCallback(value))
                }

            CardSlot.subOnlyAccess ->
                channel.aG2(me, SubOnlyLiveAudienceStatusChannel::class.java)
                { value, _ ->
                    notifyVisibleChanged(business, DefaultAvoidConflictCallback(value))
                }

            CardSlot.exploreDrawer ->
                channel.aG2(me, LiveExploreDrawerShowChannel::class.java)
                { value, _ ->
                    notifyVisibleChanged(business, DefaultAvoidConflictCallback(value))
                }

            // Visible while the guest count is above zero: 0 hides, 2 shows.
            CardSlot.gameGuestMic ->
                channel.aG2(me, GameLinkGuestNumChannel::class.java)
                { value, _ ->
                    notifyVisibleChanged(business, DefaultAvoidConflictCallback(value > 0))
                }

            // Only the value 3 counts as visible; every other value reports hidden.
            CardSlot.takeStage ->
                channel.aG2(me, CompetitionLayoutChangeEvent::class.java)
                { value, _ ->
                    notifyVisibleChanged(business, DefaultAvoidConflictCallback(value == 3))
                }

            // These five slots read the same channel; each observed slot gets its own lambda but
            // receives the same values.
            CardSlot.multiFloatingFix, CardSlot.multiGridFix, CardSlot.multiGrid,
            CardSlot.multiFloating, CardSlot.multiGuest,
            ->
                channel.aG2(me, MultiLiveRTCLayoutChannel::class.java)
                { value, _ ->
                    notifyVisibleChanged(business, DefaultAvoidConflictCallback(value))
                }

            CardSlot.drawGuessStatus ->
                channel.aG2(me, DrawGuessStatusVisibilityChannel::class.java)
                { value, _ ->
                    notifyVisibleChanged(business, DefaultAvoidConflictCallback(value))
                }

            CardSlot.drawGuessCountingDownRoundStart ->
                channel.aG2(me, DrawGuessIsCountingDownRoundStart::class.java)
                { value, _ ->
                    notifyVisibleChanged(business, DefaultAvoidConflictCallback(value))
                }

            CardSlot.drawGuessFreeStyleStart ->
                channel.aG2(me, DrawGuessFreelyStartChannel::class.java)
                { value, _ ->
                    notifyVisibleChanged(business, DefaultAvoidConflictCallback(value))
                }

            // Visible only while the state is LinkCrossRoomState.Linked; every other state reports
            // hidden.
            CardSlot.coHost ->
                channel.aG2(me, LinkCrossRoomStateChangeEvent::class.java)
                { value, _ ->
                    notifyVisibleChanged(
                        business,
                        DefaultAvoidConflictCallback(value is LinkCrossRoomState.Linked)
                    )
                }

            // Eight separate sources report into this one slot. Each source's latest value is kept
            // apart, and the slot is visible while any of them is.
            CardSlot.pinCard -> {
                // Each source passes its own class as the key, so a later report from one source
                // replaces only that source's entry.
                channel.aG2(me, LivePinCardVisibilityChannel::class.java)
                { value, _ ->
                    notifyVisibleChanged(
                        business,
                        DefaultAvoidConflictCallback(pinCardVisible(LivePinCardVisibilityChannel::class.java, value.needShow))
                    )
                }
                channel.aG2(me, PartnershipPromoteGameCardShowBooleanChannel::class.java)
                { value, _ ->
                    notifyVisibleChanged(business, DefaultAvoidConflictCallback(pinCardVisible(PartnershipPromoteGameCardShowBooleanChannel::class.java, value)))
                }
                channel.aG2(me, CustomPollCardVisibility::class.java)
                { value, _ ->
                    notifyVisibleChanged(
                        business,
                        DefaultAvoidConflictCallback(pinCardVisible(CustomPollCardVisibility::class.java, value.visibility))
                    )
                }
                channel.aG2(me, LiveEventCardVisibility::class.java)
                { value, _ ->
                    notifyVisibleChanged(
                        business,
                        DefaultAvoidConflictCallback(pinCardVisible(LiveEventCardVisibility::class.java, value.isVisible()))
                    )
                }
                channel.aG2(me, FrameL2SlotVisibilityChannel::class.java)
                { value, _ ->
                    notifyVisibleChanged(business, DefaultAvoidConflictCallback(pinCardVisible(FrameL2SlotVisibilityChannel::class.java, value)))
                }
                channel.aG2(me, LiveGoalPinCardVisibilityChannel::class.java)
                { value, _ ->
                    notifyVisibleChanged(
                        business,
                        DefaultAvoidConflictCallback(pinCardVisible(LiveGoalPinCardVisibilityChannel::class.java, value.needShow))
                    )
                }
                channel.aG2(me, CustomizedPerksCardVisibilityChannel::class.java)
                { value, _ ->
                    notifyVisibleChanged(
                        business,
                        DefaultAvoidConflictCallback(pinCardVisible(CustomizedPerksCardVisibilityChannel::class.java, value.needShow))
                    )
                }
                channel.aG2(me, SubGoalCardVisibilityChannel::class.java)
                { value, _ ->
                    notifyVisibleChanged(
                        business,
                        DefaultAvoidConflictCallback(pinCardVisible(SubGoalCardVisibilityChannel::class.java, value.needShow))
                    )
                }
            }

            // NormalStatus reports hidden and every other status reports visible.
            CardSlot.commentStatus ->
                channel.aG2(me, CommentStatusChannel::class.java)
                { value, _ ->
                    val visible = when (value) {
                        is CommentStatusChannel.CommentStatus.NormalStatus -> {
                            false
                        }

                        else -> true
                    }
                    notifyVisibleChanged(
                        business,
                        DefaultAvoidConflictCallback(visible)
                    )
                }

            CardSlot.commentTray ->
                channel.aG2(me, CommentComboTrayVisibilityChannel::class.java)
                { value, _ ->
                    notifyVisibleChanged(business, DefaultAvoidConflictCallback(value))
                }

            CardSlot.commentPin ->
                channel.aG2((me), CommentPinWidgetVisibility::class.java)
                { value, _ ->
                    notifyVisibleChanged(business, DefaultAvoidConflictCallback(value))
                }

            CardSlot.warningInfo ->
                channel.aG2(me, WarningInfoVisibilityEvent::class.java)
                { value, _ ->
                    notifyVisibleChanged(business, DefaultAvoidConflictCallback(value))
                }

            CardSlot.feedBackAnim ->
                channel.aG2(me, FeedbackAnimVisibilityChannel::class.java)
                { value, _ ->
                    notifyVisibleChanged(business, DefaultAvoidConflictCallback(value))
                }

            CardSlot.keyBoardStatus ->
                channel.aG2(me, KeyboardStatusChannel::class.java)
                { value, _ ->
                    notifyVisibleChanged(business, DefaultAvoidConflictCallback(value))
                }

            CardSlot.programLiveMenu ->
                channel.aG2(me, ProgrammedLiveMenuVisibilityChannel::class.java)
                { value, _ ->
                    notifyVisibleChanged(business, DefaultAvoidConflictCallback(value))
                }

            // Two sources feed this slot without the per-source merge used for pinCard, so
            // whichever reported last decides: gift guide true, then follow guide false, leaves
            // the slot hidden.
            CardSlot.portraitCardA -> {
                channel.aG2(me, GiftGuideWidgetVisibilityChannel::class.java)
                { value, _ ->
                    notifyVisibleChanged(
                        business,
                        DefaultAvoidConflictCallback(value)
                    )
                }
                channel.aG2(me, FollowGuidePinCardShow::class.java)
                { value, _ ->
                    notifyVisibleChanged(business, DefaultAvoidConflictCallback(value))
                }
            }

            CardSlot.bottomFollowGuide -> {
                channel.aG2(me, FollowGuideBottomCardShow::class.java)
                { value, _ ->
                    notifyVisibleChanged(business, DefaultAvoidConflictCallback(value))
                }
            }

            CardSlot.publicScreenNewMessage -> {
                channel.aG2(me, PublicScreenNewMessageVisible::class.java)
                { value, _ ->
                    notifyVisibleChanged(business, DefaultAvoidConflictCallback(value))
                }
            }

            // Same channel as ecommerceGuidanceTooltip, so both slots follow the same values.
            CardSlot.ecommerceGuidanceSlot -> {
                channel.aG2(me, HighPrioritySlotVisibilityChannel::class.java)
                { value, _ ->
                    notifyVisibleChanged(business, DefaultAvoidConflictCallback(value))
                }
            }

            CardSlot.ecommerceGuidanceTooltip -> {
                channel.aG2(me, HighPrioritySlotVisibilityChannel::class.java)
                { value, _ ->
                    notifyVisibleChanged(business, DefaultAvoidConflictCallback(value))
                }
            }

            CardSlot.marketingCapsule -> {
                channel.aG2(me, MarketingCapsuleVisibilityChannel::class.java)
                { value, _ ->
                    notifyVisibleChanged(business, DefaultAvoidConflictCallback(value))
                }
            }
            CardSlot.tips -> {
                channel.aG2(me, ToolbarTipsVisibilityChannel::class.java)
                { value, _ ->
                    notifyVisibleChanged(business, DefaultAvoidConflictCallback(value))
                }
            }
            // Reads through DataChannelGlobal.LLILLJJLI with owner passed twice instead of the
            // constructor's channel; a clear value of true reports hidden, false reports visible.
            CardSlot.clearScreen -> {
                DataChannelGlobal.LLILLJJLI.aG2(
                    me,
                    me,
                    ScreenClearEvent::class.java
                ) { value, _ ->
                    notifyVisibleChanged(business, DefaultAvoidConflictCallback(!value.clear))
                }
            }

            // Same source and mapping as clearScreen.
            CardSlot.cleanScreen -> {
                DataChannelGlobal.LLILLJJLI.aG2(
                    me,
                    me,
                    ScreenClearEvent::class.java
                ) { value, _ ->
                    notifyVisibleChanged(business, DefaultAvoidConflictCallback(!value.clear))
                }
            }

            // Visible while the window lacks focus.
            CardSlot.windowFocus -> {
                channel.aG2(me, LiveInteractionWindowFocus::class.java) { value, _ ->
                    notifyVisibleChanged(business, DefaultAvoidConflictCallback(!value.focus))
                }
            }

            // Visible while isHandleScroll is false.
            CardSlot.scrollState -> {
                DataChannelGlobal.LLILLJJLI.aG2(
                    me,
                    me,
                    LiveInteractionScrollState::class.java
                ) { value, _ ->
                    notifyVisibleChanged(
                        business,
                        DefaultAvoidConflictCallback(!value.isHandleScroll)
                    )
                }
            }

            CardSlot.programmedLiveTab ->
                channel.aG2(me, MultiTabCurrentIndex::class.java) { _, _ ->
                }

            // Also read through DataChannelGlobal.LLILLJJLI; the value is used as the visibility
            // unchanged.
            CardSlot.topLiveSkylight ->
                DataChannelGlobal.LLILLJJLI.aG2(
                    me,
                    me,
                    TopLiveSkylightVisibilityChannel::class.java,
                ) { value, _ ->
                    notifyVisibleChanged(business, DefaultAvoidConflictCallback(value))
                }

            else -> {
                // Slots without a case only log a warning; nothing is passed to aG2 for them.
                Logger.w("observe business error, business is ${business.slotName}")
            }
        }
    }

}
