/*
 * Runs one toolbar entry that opens the live interaction features sheet, and keeps its red dots,
 * guide bubbles and analytics events in step with room settings and feature flags. onPanelOpen
 * must run first: it stores the toolbar view and data channel that onClick, trackEntranceClick and
 * openFeaturesSheet later read, works out whether the entry sits in the "more" panel, and
 * registers channel observers. A click consumes red dots, is debounced, logs an entrance-click
 * event, and then opens the sheet, either directly or after an education dialog. onPanelClose
 * cancels the playbook coroutine and its scope and removes every observer that was registered with
 * this object as owner.
 */
package app.ui

import android.os.SystemClock
import android.view.View

import com.bytedance.android.live.ShowInteractGuideEvent
import com.bytedance.android.live.broadcast.api.IBroadcastService
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.live.design.view.sheet.SheetOptions
import com.bytedance.android.live.gift.IGiftService
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.liveinteract.api.MultiCoHostIconGroupChangeChannel
import com.bytedance.android.live.liveinteract.api.MultiGuestApplyCountChannel
import com.bytedance.android.live.liveinteract.api.MultiGuestIconGroupChangeChannel
import com.bytedance.android.live.liveinteract.multiguestv3.MultiGuestApplyNumChangedEvent
import com.bytedance.android.live.toolbar.BroadcastToolbarLoadEvent
import com.bytedance.android.live.toolbar.BroadcastToolbarUnloadEvent
import com.bytedance.android.live.toolbar.IToolbarService
import com.bytedance.android.live.uikit.reddot.RedDotExtensionKt
import com.bytedance.android.livesdk.api.revenue.goodybag.IGoodyBagService
import com.bytedance.android.livesdk.dataChannel.RefreshMoreRedDotEvent
import com.bytedance.android.livesdk.dataChannel.ShowInteractionFeatureDialogEvent
import com.bytedance.android.livesdk.interaction.LiveInteractionFeaturesSheet
import com.bytedance.android.livesdk.livesetting.broadcast.TryModeGuidanceSetting
import com.bytedance.android.livesdk.livesetting.goodybag.GoodyBagFansClubSetting
import com.bytedance.android.livesdk.livesetting.linkmic.LiveSdkCohostWithGuestDataTrackOptSetting
import com.bytedance.android.livesdk.livesetting.linkmic.LiveSdkMultiGuestIconInCoHostOptSetting
import com.bytedance.android.livesdk.livesetting.linkmic.PlaybookNonMultiGuestEnableSetting
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.CohostWithGuestPhase2EventTrackingOpt
import com.bytedance.android.livesdk.livesetting.roomfunction.LivePollSetting
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.ss.android.ugc.tiktok.lite.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class GuideHelper3 : ToolbarCallback {
    private var lastClickTime: Long = 0
    private var longPressed: Boolean = false
    /**
     * Owner user id of the room held in the global channel, or null when no room is stored there;
     * it is logged as anchor_id.
     */
    private val anchorId = LazyFactory2.create { DataChannelGlobal.INSTANCE.get(RoomKey::class.java)?.ownerUserId }
    /**
     * Falls back to 0 when the bound channel has no room, so room_id is always logged as a number.
     */
    private val roomId = LazyFactory2.create { dataChannel.getRoom()?.id ?: 0L }

    companion object {
        /**
         * Marks the type valid, then updates it under key "3" using its current id or, when that
         * is empty, its first id. With no ids at all it returns early, and the type stays marked
         * valid but is not updated.
         */
        fun refreshRedDot(u: RedDotType2) {
            u.valid = true
            var i = u.currentId
            if (i.isEmpty()) {
                i = ArrayUtils.getOrNull(0, u.ids) as String? ?: return
            }
            RedDotExtensionKt.updateRedDot(u, "3", i)
        }
    }

    var dataChannel: DataChannel? = null
    private var isInMore: Boolean = false
    private var toolbarView: ToolbarView? = null
    private var job: Job? = null
    private var scope: CoroutineScope? = null
    private val multiGuestIcon = LazyFactory2.create { toolbarView?.getAnchorView() }
    /**
     * Callers may set this before a click. It is logged only for anchors that pass
     * isAnchorWithFlag, and trackEntranceClick resets it after each send.
     */
    var clickType = "normal_click_icon"

    /**
     * All three must hold: the setting is on, the user fails the isAnchorWithFlag check, and the
     * live mode is video. onPanelOpen uses this both for the playbook guide red dot's validity and
     * to gate the playbook red dot binding.
     */
    private fun isPlaybookGuideEnabled(): Boolean {
        return PlaybookNonMultiGuestEnableSetting.INSTANCE.enable()
            && !LiveUtilsKt.isAnchorWithFlag(dataChannel)
            && LiveModeUtils.isVideo(LiveModeResolver.getLiveMode(dataChannel))
    }

    /**
     * Builds and sends one livesdk_anchor_interaction_entrance_click event. It reads longPressed
     * and isInMore, so onClick must call it before it resets longPressed.
     */
    private fun trackEntranceClick() {
        val method = if (longPressed) "long_press" else "click"
        // Both maps are keyed by Long ids. An absent map adds nothing, so the logged list becomes
        // "[]".
        val map = DataChannelGlobal.INSTANCE.get(EnvelopePermissionChannel::class.java) as Map<Long, Boolean?>?
        val map2 = dataChannel?.get(
            ToolbarItem2::class.java
        ) as Map<Long, Boolean?>?

        val envelopePermissions = ArrayList<Long>()
        val goodyBagPermissions = ArrayList<Long>()

        // Only entries whose value is exactly true are kept; false and null values are skipped.
        map?.forEach { (key, value) ->
            if (value == true) {
                envelopePermissions.add(key)
            }
        }
        // Same filter as the envelope map, applied to the map read from the bound channel instead
        // of the global one.
        map2?.forEach { (key, value) ->
            if (value == true) {
                goodyBagPermissions.add(key)
            }
        }

        val logEvent = LiveEventFactory.createEvent("livesdk_anchor_interaction_entrance_click")

        logEvent.setDataChannelLogs(dataChannel)
        logEvent.putValue(anchorId.value, "anchor_id")
        logEvent.putValue(roomId.value, "room_id")

        // Logged as 1 or 0. The same value is logged again under is_red_dot below.
        logEvent.putValue(
            if (InteractionWidgetType.INTERACTION_FEATURES.isRedDotShowing(dataChannel)
                    .isTrue()
            ) 1 else 0, "has_red_dot"
        )
        logEvent.putValue(if (isInMore) "more" else "toolbar", "position")
        logEvent.putValue(method, "method")
        logEvent.putValue(envelopePermissions.toString(), "envelope_permission")
        logEvent.putValue(goodyBagPermissions.toString(), "goody_bag_permission")
        val allowGuestsJoinCountV2 =
            (ServiceLocator12.getService(IInteractService::class.java) as StringBuilderUtils).getGuestCount()
        logEvent.putValue(allowGuestsJoinCountV2, "guest_cnt")

        // pending multi-guest apply count
        var count = 0
        // With the option on, the larger of the two counts is logged. For example, a channel count
        // of 3 and an applyNum of 5 give 5, and when either value is missing it counts as 0.
        if (LiveSdkCohostWithGuestDataTrackOptSetting.isEnable()) {
            count = Math.max(
                (dataChannel?.get(
                    MultiGuestApplyCountChannel::class.java
                ) as Int?) ?: 0,
                (dataChannel?.get(MultiGuestApplyNumChangedEvent::class.java) as ApplyNumChange?)?.applyNum
                    ?: 0
            )
        } else {
            // Without the option, only the channel count is used, and it defaults to 0 when
            // absent.
            count = (dataChannel?.get(MultiGuestApplyCountChannel::class.java) as Int?) ?: 0
        }
        logEvent.putValue(count, "red_dot_cnt")

        logEvent.putValue(
            if (InteractionWidgetType.INTERACTION_FEATURES.isRedDotShowing(dataChannel)
                    .isTrue()
            ) 1 else 0, "is_red_dot"
        )

        if (LiveUtilsKt.isAnchorWithFlag(dataChannel)) {
            logEvent.putValue(clickType, "click_type")
        }

        ServiceLocator12.getService(IInteractService::class.java).addLinkMicEventParams(logEvent)
        // Only connection types 0 and 1 map to a label. Any other value leaves connection_type out
        // of the event.
        if (CohostWithGuestPhase2EventTrackingOpt.INSTANCE.isEnabled()) {
            val guestConnectionType = ServiceLocator12.getService(IInteractService::class.java).getConnectionType()
            when (guestConnectionType) {
                0 -> logEvent.putValue("normal", "connection_type")
                1 -> logEvent.putValue("guest", "connection_type")
            }
        }

        logEvent.send()
        // reset click type
        clickType = "normal_click_icon"
    }

    private fun openFeaturesSheet() {
        // Without a DialogHostFragment in the channel, nothing is shown and no error is raised.
        dataChannel?.get(DialogHostFragment::class.java)?.let { fragmentManager ->
            val page_id = "foundation_anchor_interaction"
            // The sheet is draggable. Its height is set through setHeight(0, null).
            val options = SheetOptions().apply {
                setHeight(0, null)
                draggable = true
            }
            FragmentNavigator.showSheet(
                fragmentManager,
                LiveInteractionFeaturesSheet::class.java,
                page_id,
                options,
                null
            )
        }
    }

    /**
     * Left empty. The channel is captured in onPanelOpen instead.
     */
    override fun bindChannel(dataChannel: DataChannel?) {
    }

    /**
     * Only records the long press so that the next handled click logs method "long_press".
     * Returning false leaves the event unconsumed.
     */
    override fun onLongClick(itemView: View?): Boolean {
        this.longPressed = true
        return false
    }

    /**
     * Red dots are consumed on every click, before the debounce check. The multi-guest icon
     * handling at the end also runs even for clicks the debounce ignores.
     */
    override fun onClick(itemView: View?) {
        // hide redDot
        if (InteractionWidgetType.INTERACTION_FEATURES.isRedDotShowing(dataChannel)) {
            RedDotExtensionKt.consumeRedDot(RedDotType2.LIVE_BROADCAST_INTERACT)
            RedDotExtensionKt.consumeRedDot(RedDotType2.LIVE_BROADCAST_PLAYBOOK_INTERACT)

            RedDotExtensionKt.consumeRedDot(RedDotType2.RED_DOT_LIVE_BROADCAST_POLL_AND_GIFT_VOTE_DIRECT)
        }

        // ignore clicks within 500 ms of the last handled one
        val now = SystemClock.uptimeMillis()
        // lastClickTime starts at 0, so the first click passes. For example, after a click handled
        // at uptime 10000, a click at 10300 is ignored (300 < 500) and one at 10600 is handled.
        if (now - lastClickTime >= 500) {
            lastClickTime = now
            // mark the try mode interact guidance as read
            if (dataChannel.isGuestMode() && TryModeGuidanceSetting.INSTANCE.isV3()) {
                // This runs only for guest mode with the V3 guidance. After saving the preference
                // it also dismisses any try-mode interact bubble that is currently shown.
                val guidanceRead = GuidancePrefs.tryModeGuideRead
                guidanceRead.get().put("interact_guidance", false)
                guidanceRead.save()
                DarkDetectSwitch.dismissBubble(GiftMessageType.ANCHOR_TRY_MODE_INTERACT_GUIDE)
            }

            trackEntranceClick()
            // Reset only after a handled click. A long press followed by a debounced click keeps
            // the flag for the next handled click.
            longPressed = false

            // The education dialog is used only for anchors that pass the flag check, with the AB
            // test on and the education pref set, and only when the V3 guidance is off. Its
            // completion callback opens the sheet.
            if (LiveUtilsKt.isAnchorWithFlag(dataChannel) && AbTestChecker.isEnabled()
                    && GuidancePrefs.showTryModeEducation.get() && !TryModeGuidanceSetting.INSTANCE.isV3()
            ) {
                // show education sheet
                LiveUtilsKt.getFragmentManager(dataChannel)
                    ?.let { fragmentManager ->
                        ServiceLocator12.getService(IBroadcastService::class.java)
                            .createTryModeEducationDialogFragment("interact") {
                                openFeaturesSheet()
                            }
                            .show(fragmentManager, "try_mode_interaction_education_sheet")
                    }
            } else {
                // open panel
                openFeaturesSheet()
                // The toolbar red dot is hidden only when the entry is on the toolbar itself, not
                // in the "more" panel.
                if (!isInMore) {
                    InteractionWidgetType.INTERACTION_FEATURES.hideRedDot(dataChannel)
                }
            }
        }
        if (LiveSdkMultiGuestIconInCoHostOptSetting.INSTANCE.isEnable()) {
            multiGuestIcon.value?.let { MultiGuestIconHelper.onIconClicked(it) }
        }
    }

    /**
     * Stores the view and channel first, because the observers, bubbles and later clicks all
     * depend on them.
     */
    override fun onPanelOpen(toolbarView: ToolbarView, dataChannel: DataChannel?) {
        this.toolbarView = toolbarView
        this.dataChannel = dataChannel
        dataChannel?.let {
            // Lets other code open the features sheet through the channel. The observer is owned
            // by this object and is removed in onPanelClose.
            it.observe(ShowInteractionFeatureDialogEvent::class.java, this) {
                openFeaturesSheet()
            }
            it.put(
                BroadcastToolbarLoadEvent::class.java,
                InteractionWidgetType.INTERACTION_FEATURES
            )
        }

        // The feature flag forces "more" placement. Otherwise the toolbar manager decides, and a
        // missing manager means toolbar placement.
        if (FeatureFlags49.isInteractionInMore()) {
            isInMore = true
        } else {
            val toolbarManager = ServiceLocator12
                .getService(IToolbarService::class.java)
                .getToolbarManager(dataChannel)
            isInMore =
                toolbarManager != null && toolbarManager.isInMorePanel(InteractionWidgetType.INTERACTION_FEATURES)
        }

        // The karaoke red dots are switched so that only the one matching the current placement
        // can show, and only if the karaoke red dot has not been shown before.
        if (isInMore) {
            RedDotExtensionKt.setRedDotEnabled(
                RedDotType2.LIVE_BROADCAST_KARAOKE_MORE,
                !KaraokePrefs.karaokeRedDotShown.get()
            )
            RedDotExtensionKt.setRedDotEnabled(RedDotType2.LIVE_BROADCAST_KARAOKE_INTERACT, false)
            (toolbarView.findViewById(R.id.xgx) as LiveIconView?)?.setIcon(R.drawable.eys)
        } else {
            RedDotExtensionKt.setRedDotEnabled(RedDotType2.LIVE_BROADCAST_KARAOKE_MORE, false)
            RedDotExtensionKt.setRedDotEnabled(
                RedDotType2.LIVE_BROADCAST_KARAOKE_INTERACT,
                !KaraokePrefs.karaokeRedDotShown.get()
            )

            // Bubbles anchored to the toolbar view are shown only in toolbar placement, never when
            // the entry is inside "more".
            val authStatus = dataChannel.getRoom()?.roomAuthStatus
            // The draw-guess bubble needs the room's pictionarybubble flag to equal 1 and its
            // config switch to be on. Its click listener does nothing.
            if (authStatus != null && authStatus.pictionarybubble == 1L
                && DrawGuessConfig.drawGuessBubbleEnabled.get()
            ) {
                val builder = ChangeColorBubbleBuilder(toolbarView.getAnchorView())
                builder.setTextRes(R.string.no5)
                builder.clickListener = { }
                DarkDetectSwitch.INSTANCE.showBubble(
                    ChangeColorBubble(builder), GiftMessageType.ANCHOR_DRAW_GUESS, dataChannel)
            }

            // poll bubble
            if (DrawGuessConfig.pollBubbleEnabled.get() && LivePollSetting.INSTANCE.enable(dataChannel)
            ) {
                // Unlike the draw-guess bubble, tapping the poll bubble opens the features sheet.
                val builder = ChangeColorBubbleBuilder(toolbarView.getAnchorView())
                builder.setTextRes(R.string.peg)
                builder.clickListener = { openFeaturesSheet() }
                DarkDetectSwitch.INSTANCE.showBubble(
                    ChangeColorBubble(builder),
                    GiftMessageType.ANCHOR_POLL, dataChannel)
            }
        }
        // In guest mode with the V3 guidance, a ShowInteractGuideEvent on the channel shows the
        // try-mode guide bubble. onClick dismisses that same bubble type.
        if (dataChannel.isGuestMode() && TryModeGuidanceSetting.INSTANCE.isV3()) {
            dataChannel?.observe(
                ShowInteractGuideEvent::class.java,
                this
            ) {
                DarkDetectSwitch.INSTANCE.showBubble(
                    ChangeColorBubble(ChangeColorBubbleBuilder(toolbarView.getAnchorView())),
                    GiftMessageType.ANCHOR_TRY_MODE_INTERACT_GUIDE, dataChannel)
            }
        }
        // redDot
        InteractionWidgetType.INTERACTION_FEATURES.setRedDotVisible(dataChannel, RedDotCounter.count > 0)

        // Logged after the initial visibility is set, so has_red_dot reflects the RedDotCounter
        // check just above.
        val logEvent = LiveEventFactory.createEvent("livesdk_anchor_interaction_entrance_show")
        logEvent.setDataChannelLogs(dataChannel)
        logEvent.putValue(
            if (InteractionWidgetType.INTERACTION_FEATURES.isRedDotShowing(dataChannel)
                    .isTrue()
            ) 1 else 0, "has_red_dot"
        )
        logEvent.putValue(if (isInMore) "more" else "toolbar", "position")
        logEvent.send()

        // Observers are attached only when no red dot is showing yet, so that later red dot
        // changes can make it visible.
        if (!InteractionWidgetType.INTERACTION_FEATURES.isRedDotShowing(dataChannel)) {
            Logger20.info(
                "ToolbarInteractionFeatureBehavior",
                "onLoad, observe RedDot.LIVE_BROADCAST_INTERACT"
            )
            // The poll and gift-vote red dot drives the entry's dot only when interaction is not
            // forced into "more".
            if (!FeatureFlags49.isInteractionInMore()) {
                RedDotExtensionKt.observeRedDot(RedDotType2.RED_DOT_LIVE_BROADCAST_POLL_AND_GIFT_VOTE_DIRECT, null, null, null, {
                    InteractionWidgetType.INTERACTION_FEATURES.setRedDotVisible(dataChannel, it)
                }, false)
            }
            RedDotType2.LIVE_PLAYBOOK_BROADCAST_GUIDE.valid = isPlaybookGuideEnabled()

            if (dataChannel != null) {
                val authStatus = dataChannel.getRoom()?.roomAuthStatus
                // The viewer-wishes guide becomes valid only when the stored shown-flag is exactly
                // false. A null value leaves it invalid. If the room conditions fail, the valid
                // state is not touched.
                if (authStatus != null && authStatus.viewerwishes == 1L
                    && !LiveUtilsKt.isAnchorWithFlag(dataChannel)
                    && LiveModeUtils.isVideo(LiveModeResolver.getLiveMode(dataChannel))) {
                    RedDotType2.LIVE_VIEWER_WISHES_BROADCAST_GUIDE.valid =
                            java.lang.Boolean.FALSE == PreviewStats.viewerWishesGuideShown.get()
                }
            }

            RedDotExtensionKt.observeRedDot(RedDotType2.LIVE_BROADCAST_INTERACT, null, null, null, {
                InteractionWidgetType.INTERACTION_FEATURES.setRedDotVisible(dataChannel, it)
            }, false)
        }
        if (FeatureFlags49.isGuessingEnabled()) {
            dataChannel.getRoom()?.roomAuthStatus?.let {
                if (it.guessEntranceForHost) {
                    // This mirrors refreshRedDot, but it takes the first id through
                    // ArrayUtils.first instead of returning early when there are no ids.
                    val type = RedDotType2.RED_DOT_LIVE_BROADCAST_INTERACT_GUESSING
                    type.valid = true
                    var id = type.currentId
                    if (id.isEmpty()) {
                        id = ArrayUtils.first(type.ids)
                    }
                    RedDotExtensionKt.updateRedDot(type, "3", id)
                    Logger20.info(
                        "ToolbarInteractionFeatureBehavior",
                        "RedDot.RED_DOT_LIVE_BROADCAST_INTERACT_GUESSING refresh, id: $id"
                    )
                }
            }
        }

        // The custom and quick vote red dots are only ever refreshed here. The emote poll red dot
        // is also explicitly invalidated when its room flag is not 1.
        if (FeatureFlags49.isGiftVoteEnabled() && !FeatureFlags49.isInteractionInMore()) {
            dataChannel.getRoom()?.roomAuthStatus?.let {
                if (it.customizablegiftpoll == 1L) {
                    refreshRedDot(RedDotType2.RED_DOT_LIVE_BROADCAST_CUSTOM_GIFT_VOTE)
                }
                if (it.enableGiftPoll == 1) {
                    refreshRedDot(RedDotType2.RED_DOT_LIVE_BROADCAST_QUICK_GIFT_VOTE)
                }
                if (it.emotepoll == 1L) {
                    refreshRedDot(RedDotType2.RED_DOT_LIVE_BROADCAST_EMOTE_POLL)
                } else {
                    RedDotType2.RED_DOT_LIVE_BROADCAST_EMOTE_POLL.valid = false
                }
            }
        }
        // Reads the room from the global channel, not the bound one. When both
        // customizablegiftpoll and customizablepoll are not 1, the template red dot is left as it
        // is.
        DataChannelGlobal.INSTANCE.get(RoomKey::class.java)?.let {
            if (PollConfigUtil.isCustomPollEnabled(it)) {
                it.roomAuthStatus?.run {
                    if (it.roomAuthStatus?.customizablegiftpoll == 1L) {
                        RedDotExtensionKt.setRedDotEnabled(
                            RedDotType2.RED_DOT_LIVE_BROADCAST_CUSTOM_POLL_TEMPLATE_OPTIMIZATION_SELECT,
                            true
                        )
                    } else if (it.roomAuthStatus?.customizablepoll == 1L) {
                        RedDotExtensionKt.setRedDotEnabled(
                            RedDotType2.RED_DOT_LIVE_BROADCAST_CUSTOM_POLL_TEMPLATE_OPTIMIZATION_SELECT,
                            true
                        )
                    }
                }
            }
        }
        // The play-together red dot is updated under key "1". It is skipped silently when it has
        // neither a current id nor a first id.
        if (PlayTogetherChecker.isEnabled(dataChannel.getRoom())) {
            val type = RedDotType2.RED_DOT_LIVE_BROADCAST_INTERACT_PLAY_TOGETHER
            type.valid = true
            val id = type.currentId
            if (id.isEmpty()) {
                val firstId = ArrayUtils.getOrNull(0, type.ids) as String?
                if (firstId != null) {
                    RedDotExtensionKt.updateRedDot(type, "1", firstId)
                }
            } else {
                RedDotExtensionKt.updateRedDot(type, "1", id)
            }
        }

        // The bubble appears only in toolbar placement, when the shown-flag is not true (null
        // counts as not shown) and at least one of red envelope or goody bag is enabled.
        if (FeatureFlags49.isGoodyBagBubbleEnabled() && !isInMore) {
            ServiceLocator12.getService(IGiftService::class.java).enableRedEnvelope().let { enableRed ->
                // GoodyBag
                ServiceLocator12.getService(IGoodyBagService::class.java).isGoodyBagEnabled(dataChannel)
                    .let { enableGoodyBag ->
                        if (DrawGuessConfig.goodyBagBubbleShown.getOrNull() != true) {
                            if (enableRed || enableGoodyBag) {
                                val builder = ChangeColorBubbleBuilder(toolbarView.getAnchorView())
                                // Both enabled gives o9t, red envelope only gives o9v, and goody
                                // bag only gives o9u.
                                builder.setTextRes(if (enableRed) (if (enableGoodyBag) R.string.o9t else R.string.o9v) else R.string.o9u)
                                builder.duration = 5000L
                                builder.expanded = true
                                builder.clickListener = { }
                                DarkDetectSwitch.INSTANCE.showBubble(
                                    ChangeColorBubble(builder),
                                    GiftMessageType.TREASURE_BOX_GOODY_BAG_TO_INTERACT, dataChannel)
                            }
                        }
                    }
            }
        }
        RedDotType2.LIVE_BROADCAST_INTERACT_GOODYBAG.valid = GoodyBagFansClubSetting.INSTANCE.value
        // 玩法安排红点展示
        if (isPlaybookGuideEnabled() && !AbTestSettings.playbookGuideDisabled.get()) {
            val data = DataChannelGlobal.INSTANCE.get(
                SetupStatusEvent::class.java
            )
            // Binding needs a stored setup status with a non-zero statusCode that is both ready
            // and enabled.
            if (data != null && data.statusCode != 0 && data.isReady && data.isEnabled) {
                // Cancelling any earlier job keeps at most one pending bind coroutine per scope.
                job?.cancel(null)
                val playbookRedDotReady = AbTestSettings.playbookRedDotReady
                if (!playbookRedDotReady.get()) {
                    if (scope == null) {
                        // The scope is created when missing and reused until onPanelClose
                        // cancels and clears it.
                        scope = CoroutineScope(Dispatchers2.dispatcher.plus(JobFactory.create()))
                    }
                    // The bind runs in a coroutine and is skipped when the view's context yields
                    // no lifecycle owner.
                    job = scope?.launch {
                        ActivityUtils4.getLifecycleOwner(toolbarView.context, false)?.let {
                            RedDotExtensionKt.bindRedDot(toolbarView.findViewById(R.id.xhj), it, null,
                                RedDotType2.LIVE_BROADCAST_PLAYBOOK_INTERACT, null)
                        }
                    }
                }
                // The ready flag is read again here. When it is true, the red dot is bound
                // directly without a coroutine.
                if (playbookRedDotReady.get()) {
                    ActivityUtils4.getLifecycleOwner(toolbarView.context, false)?.let {
                        val dotId = RedDotType2.LIVE_BROADCAST_PLAYBOOK_INTERACT
                        RedDotExtensionKt.bindRedDot(toolbarView.findViewById(R.id.xhj), it, null, dotId, null)
                    }
                }
            }
        }

        // Both icon-group channels hide the multi-guest icon on true and show it on false. This
        // observer is always registered; the second depends on the setting.
        this.dataChannel?.observe(MultiCoHostIconGroupChangeChannel::class.java, this) {
            multiGuestIcon.value?.visibility = if (it) View.GONE else View.VISIBLE
        }

        if (LiveSdkMultiGuestIconInCoHostOptSetting.INSTANCE.isEnable()) {
            this.dataChannel?.observe(
                MultiGuestIconGroupChangeChannel::class.java,
                this
            ) {
                multiGuestIcon.value?.visibility = if (it) View.GONE else View.VISIBLE
            }
        }
    }

    override fun onPanelClose(toolbarView: ToolbarView, dataChannel: DataChannel?) {
        // Cancelling the scope, then clearing it, makes the next onPanelOpen build a fresh scope.
        this.job?.cancel(null)
        this.scope?.cancel(null)
        this.scope = null
        dataChannel?.let {
            it.put(
                BroadcastToolbarUnloadEvent::class.java,
                InteractionWidgetType.INTERACTION_FEATURES
            )
            it.remove(RefreshMoreRedDotEvent::class.java)
        }

        // Observers are removed from the channel stored at open time, not from the parameter,
        // because that is where they were registered.
        this.dataChannel?.removeObserver(this)
    }

    /**
     * Left empty. A channel change does not rebind the stored channel or its observers.
     */
    override fun onChannelChanged(dataChannel: DataChannel?) {

    }

    override fun refresh() {

    }

    /**
     * Always reports expanded.
     */
    override fun isExpanded(): Boolean {
        return true
    }

    /**
     * Logs livesdk_anchor_interaction_red_dot_show only when enabled. Disabling logs nothing.
     */
    override fun setEnabledState(isEnabled: Boolean) {
        if (isEnabled) {
            val logEvent = LiveEventFactory.createEvent("livesdk_anchor_interaction_red_dot_show")
            logEvent.setDataChannelLogs(dataChannel)
            logEvent.send()
        }

    }

    /**
     * Returns a fixed 500.
     */
    override fun getDuration(): Long {
        return 500
    }

    override fun onShow() {

    }

    override fun onHide() {

    }

    override fun onMenuShown() {

    }

    override fun onMenuHidden() {

    }

    /**
     * Always reports not animating.
     */
    override fun isAnimating(): Boolean {
        return false
    }

}
