/*
 * Drives a guessing entry in an interaction panel. observeChannel stores the root view and data
 * channel, binds the red dot and keeps a progress view in step with guess info change events.
 * onShow reports a show event once per instance, and onClick opens the guess management page,
 * reports a click and clears the red dot. The stored channel is read by the click, report and
 * refresh paths, so before observeChannel runs they find no GuessService and refreshProgressView
 * does nothing.
 */
package app.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.live.uikit.reddot.bindRedDot
import com.bytedance.android.live.uikit.reddot.clearRedDot
import com.bytedance.android.live.uikit.reddot.hasRedDot
import com.bytedance.android.live.uikit.reddot.setRedDotVisible
import com.bytedance.android.livesdk.dataChannel.GameLiveGuessInfoChangeEvent
import com.bytedance.android.livesdk.model.message.GameGuessToastMessage
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R
import java.lang.ref.WeakReference

class GuessingEntranceView : PollViewContract {
    /**
     * Latched by onShow so the show event is reported at most once per instance; nothing resets
     * it.
     */
    private var hasShown = false
    private var rootView: View? = null
    private var dataChannel: DataChannel? = null

    override fun getLayoutRes(): Int = R.attr.doi

    override fun getTitleRes(): Int = com.ss.android.ugc.tiktok.lite.R.string.vgc

    override fun bindView(view: View?, type: String?, gravity: WeakReference<CoHostInviteCallback?>?, dataChannel: DataChannel?, isBackgroundLight: Boolean, poolPosition: Int) {
        onClick(view)
    }
    override fun onHide() {}

    override fun onChannelChanged(dataChannel: DataChannel) {}

    override fun onShow() {
        Logger.d(TAG, "onShow, isShow: $hasShown")
        if (hasShown) return
        hasShown = true
        reportEvent("show")
    }

    override fun onClick(view: View?) {
        if (view == null) {
            return
        }
        val guessService = dataChannel?.getComponent(GuessService::class.java)
        val guessToast: GameGuessToastMessage? = guessService?.getLatestToast()

        // Declared as HashMap but built as a LinkedHashMap, so entries keep insertion order: the
        // toast keys first when present, then open_page_time last.
        val openPageDataMap: HashMap<String, String> = linkedMapOf<String, String>().apply {
            if (guessToast != null) {
                val showOptionIdxStr = guessToast.showOptionIdxStr
                // The result-popup keys are added only when the latest toast has a non-empty
                // option index; a null toast or a null or empty index leaves a map holding just
                // open_page_time.
                if (showOptionIdxStr != null && showOptionIdxStr.isNotEmpty()) {
                    put("show_option_idx", showOptionIdxStr)
                    put("ui_auto_open_result_popup", "1")
                    put("round_id", guessToast.roundIdStr)
                }
            }
            put("open_page_time", java.lang.System.currentTimeMillis().toString())
        }
        GuessBroadcastManager.openGuessManagePage("interact_panel", openPageDataMap, dataChannel, view.context)
        // Reporting runs before clearRedDot, so the click event's has_red_dot still reflects the
        // badge as it was at click time.
        reportEvent("click")

        // Clearing the red dot state and hiding the badge view are separate steps; if the badge
        // view is not found, only the state is cleared.
        clearRedDot(RedDotType.RED_DOT_LIVE_BROADCAST_INTERACT_GUESSING)
        view.findViewById<View>(R.id.asj)?.let { redDot ->
            setRedDotVisible(RedDotType.RED_DOT_LIVE_BROADCAST_INTERACT_GUESSING, redDot, false)
        }
    }

    override fun observeChannel(view: View?, owner: LifecycleOwner, dataChannel: DataChannel?) {
        rootView = view
        this.dataChannel = dataChannel
        // Refreshing right after storing the view and channel makes the progress view match
        // current data before any change event arrives.
        refreshProgressView()
        view?.let {
            it.findViewById<View>(R.id.asj).bindRedDot(owner, null, RedDotType.RED_DOT_LIVE_BROADCAST_INTERACT_GUESSING, null)
        }
        // Re-runs refreshProgressView on every GameLiveGuessInfoChangeEvent delivered through the
        // channel for this owner.
        dataChannel?.XF2(owner, GameLiveGuessInfoChangeEvent::class.java) {
            refreshProgressView()
        }
    }

    private fun reportEvent(action: String) {
        val event = LiveEventFactory.createEvent("livesdk_anchor_guessing_entrance")
        event.setRoomId(getChannelId(dataChannel))
        event.setAnchorId(getRoom(dataChannel)?.ownerUserId)
        event.setLiveType(getStreamTypeName(dataChannel))
        event.setAction(action)
        event.putValue("interact_panel", "entrance")
        val tagId = getRoom(dataChannel)?.hashtag?.id ?: 5L
        event.putValue(tagId, "choose_hashtag_id")
        event.putValue(if (hasRedDot(RedDotType.RED_DOT_LIVE_BROADCAST_INTERACT_GUESSING)) 1 else 0, "has_red_dot")
        val roundIds = dataChannel?.getComponent(GuessService::class.java)?.getRoundIds()
        event.putValue(joinRoundIds(roundIds), "round_id")
        event.setDataChannelLogs(dataChannel)
        event.send()
    }

    fun refreshProgressView() {
        // Does nothing until observeChannel has stored a root view.
        rootView?.let { root ->
            val progress = root.findViewById<View?>(R.id.k5h)
            val state = dataChannel?.let { it.getComponent(GuessService::class.java) }
            // The progress view is shown only when the channel, its GuessService and that
            // service's round ids are all non-null; any missing piece hides it.
            val haveData = (dataChannel != null) && (state != null) && (state.getRoundIds() != null)
            if (haveData) {
                setVisible(progress)
            } else {
                setGone(progress)
            }
            Logger.d(TAG, "refreshProgressView, haveRunningRound: ${haveData}")
        }
    }

    companion object {
        private val TAG = "InteractionGuessingView"
    }
}
