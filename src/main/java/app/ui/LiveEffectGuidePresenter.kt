/*
 * Builds and shows a popup of live-stream effect tools (beauty, music, voice effect, sound effect)
 * and schedules guidance prompts that follow it. onPanelOpen must run before onClick, because it
 * stores the DataChannel and rebuilds the item list that onClick reads. A click before any panel
 * open finds an empty list and does nothing. On click the popup is created and the guide is marked
 * shown. Delayed bubble and GIF runnables may then be posted, and the popup's dismiss callback
 * cancels them. enableTouch and disableTouch act on the popup created most recently.
 */
package app.ui

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.livesdk.dataChannel.ECLiveStatusChangeChannel
import com.bytedance.android.livesdk.dataChannel.LiveModeChannel
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.dataChannel.TtlsLiveProductNumber
import com.bytedance.android.livesdk.livesetting.broadcast.LiveBGMSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LiveBgMusicSwitchSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LiveVoiceChatVoiceEffectSwitchSetting
import com.bytedance.android.livesdk.livesetting.broadcast.TryModeGuidanceConfigSetting
import com.bytedance.android.livesdk.livesetting.broadcast.TryModeGuidanceSetting
import com.bytedance.android.livesdk.livesetting.performance.LiveUltimateInflateSwitchSetting
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R

class LiveEffectGuidePresenter(
    private val context: Context,
    private val owner: LifecycleOwner,
) : ToolbarCallback {
    /**
     * Null until the first click with items. Each click replaces it, so the touch methods only
     * reach the latest popup.
     */
    private var popup: VisualEffectPopup? = null
    private var channel: DataChannel? = null
    /**
     * Both runnables are kept so the dismiss callback can cancel them. Each one holds only the
     * latest scheduled task.
     */
    private var bubbleRunnable: Runnable? = null
    private var guidanceRunnable: Runnable? = null
    /**
     * The same lazily created main-thread handler both posts and removes the guidance runnable.
     * Removal only works against the handler the runnable was posted to.
     */
    private val handlerLazy = lazy { Handler(Looper.getMainLooper()) }
    private val items = arrayListOf<ToolbarItem2>()

    override fun onChannelChanged(channel: DataChannel) {
    }

    override fun setEnabledState(enabled: Boolean) {
    }

    override fun refresh() {
    }

    override fun onHide() {
    }

    override fun onShow() {
    }

    override fun onLongClick(v: View): Boolean {
        return false
    }

    override fun onClick(v: View?) {
        // An empty list, such as before onPanelOpen has run, skips the popup and all guidance
        // scheduling.
        if (items.isNotEmpty()) {
            // Warm up the panel layout before the popup inflates it
            if (LiveUltimateInflateSwitchSetting.value) {
                repeat(7) {
                    HostViewPreloader.preload(R.layout.h48, context)
                }
            }
            val visualEffectPopup = VisualEffectPopup(
                context,
                channel,
                items,
            )
            popup = visualEffectPopup
            visualEffectPopup.showAtAnchor(v)
            ServiceLocator24.guideShownState()?.shown = true
            BeautyPreferences.liveFlag.set(false)
            // Both checks must pass for any bubble or GIF scheduling. Otherwise no dismiss
            // callback is set either.
            if (BubbleController.isEligible(channel) && TryModeGuidanceSetting.isV2()) {
                if (BubbleController.isReadyToShow()) {
                    if (v != null) {
                        // The bubble is posted on the clicked view, so it needs a non-null view
                        // and is cancelled through that same view.
                        val delayedRunnable = Runnable {
                            BubbleController.showNow(this, v)
                        }
                        bubbleRunnable = delayedRunnable
                        HandlerHook.viewPostDelay(v, delayedRunnable, TryModeGuidanceConfigSetting.enhancedBubbleDelay())
                    }
                    // With an interval of 3000 and a show duration of 2000, the GIF replays 5000
                    // ms after the click. When the bubble is not ready, the else branch uses
                    // enhancedBubbleDelay instead.
                    val guidanceDelay =
                        TryModeGuidanceConfigSetting.guidanceInterval() + TryModeGuidanceConfigSetting.guidanceShowDuration()
                    if (BubbleController.isGuidanceEnabled()) {
                        val runnable = Runnable {
                            BubbleController.playGifAtMilliseconds(0L)
                        }
                        guidanceRunnable = runnable
                        ViewUtils5.postDelayed(
                            guidanceDelay,
                            handlerLazy.value,
                            runnable
                        )
                    }
                } else {
                    val enhancedBubbleDelay = TryModeGuidanceConfigSetting.enhancedBubbleDelay()
                    if (BubbleController.isGuidanceEnabled()) {
                        val runnable = Runnable {
                            BubbleController.playGifAtMilliseconds(0L)
                        }
                        guidanceRunnable = runnable
                        ViewUtils5.postDelayed(
                            enhancedBubbleDelay,
                            handlerLazy.value,
                            runnable
                        )
                    }
                }
                // Cancels each pending runnable on the view or handler it was posted to, then
                // hides the bubble. If the view was null, the bubble runnable was never posted, so
                // there is nothing to remove.
                popup?.onDismissCallback = {
                    bubbleRunnable?.let { v?.removeCallbacks(it) }
                    guidanceRunnable?.let { handlerLazy.value.removeCallbacks(it) }
                    BubbleController.hideNow(0L)
                }
            }
        }
    }

    override fun onPanelClose(toolbar: ToolbarView, channel: DataChannel) {
    }

    override fun onPanelOpen(
        toolbar: ToolbarView,
        channel: DataChannel,
    ) {
        // This channel is the one onClick later passes to the popup and to BubbleController.
        this.channel = channel
        // Clearing first stops repeated panel opens from adding the same items twice.
        this.items.clear()
        // Beauty is always first and sound effect is always last. Music and voice effect sit
        // between them only when their conditions pass.
        val arrayList = arrayListOf(ToolbarItem2.BEAUTY)
        // Background music is offered only outside paid, subscriber-only and shopping lives
        if (
            LiveBgMusicSwitchSetting.value
            && !LiveBGMSetting.inLiveBGMUpgrade()
            && (this.channel?.cd0(RoomChannel::class.java) as Room?)?.paidEvent?.paidType != 1
            && (this.channel?.cd0(RoomChannel::class.java) as Room?)?.liveSubOnly != 1L
            && isNotTrue(this.channel?.cd0(ECLiveStatusChangeChannel::class.java) as Boolean?)
            && (this.channel?.cd0(TtlsLiveProductNumber::class.java) as Int?).let { it == null || it == 0 }
            && (!isAnchorWithFlag(this.channel) || (isAnchorWithFlag(this.channel) && TryModeGuidanceSetting.inExperiment()))
        ) {
            arrayList += ToolbarItem2.MUSIC
        }
        // Covers the upgraded background-music path. The membership check keeps music from being
        // added twice. A paid event with paidType 1, or a subscriber-only room, excludes music on
        // both paths.
        if (ToolbarItem2.MUSIC !in arrayList
            && (LiveBgMusicSwitchSetting.value && LiveBGMSetting.inLiveBGMUpgrade())
            && (this.channel?.cd0(RoomChannel::class.java) as Room?)?.paidEvent?.paidType != 1
            && (this.channel?.cd0(RoomChannel::class.java) as Room?)?.liveSubOnly != 1L
            && !ModeRegistry.isAvailable(ApplyStatus4.COMMERCE)
            && !ModeRegistry.isAvailable(ApplyStatus4.LOCAL_SERVICE_GOODS)
            && (!isAnchorWithFlag(this.channel) || (isAnchorWithFlag(this.channel) && TryModeGuidanceSetting.inExperiment()))
        ) {
            arrayList += ToolbarItem2.MUSIC
        }
        // Voice effect is left out only when the switch is off and the live mode is screen
        // recording.
        if (LiveVoiceChatVoiceEffectSwitchSetting.isOpen()) {
            arrayList += ToolbarItem2.VOICE_EFFECT
        } else if (!LiveModeUtils.isScreenRecord(
                this.channel?.cd0(LiveModeChannel::class.java) as LiveMode?,
            )
        ) {
            arrayList += ToolbarItem2.VOICE_EFFECT
        }
        arrayList += ToolbarItem2.SOUND_EFFECT
        // A full result is BEAUTY, MUSIC, VOICE_EFFECT, SOUND_EFFECT, and onClick hands it to the
        // popup in this order.
        this.items.addAll(arrayList)
    }

    override fun bindChannel(channel: DataChannel) {
    }

    override fun isAnimating(): Boolean {
        return false
    }

    /**
     * Always reports expanded and never animating, whatever the popup's state.
     */
    override fun isExpanded(): Boolean {
        return true
    }

    override fun onMenuShown() {
    }

    /**
     * A fixed 500 ms, independent of any setting or state.
     */
    override fun getDuration(): Long {
        return 500L
    }

    override fun onDismiss() {
    }

    fun enableTouch() {
        // Every call goes through a safe call, so before the first popup exists this method does
        // nothing. update() comes after all three flag changes.
        popup?.isFocusable = true
        popup?.isOutsideTouchable = true
        popup?.setTouchable(true)
        popup?.update()
    }

    fun disableTouch() {
        // Mirrors enableTouch with every flag set to false, in the same order, and ends with
        // update().
        popup?.isFocusable = false
        popup?.isOutsideTouchable = false
        popup?.setTouchable(false)
        popup?.update()
    }
}
