/*
 * Implements the live-icon toolbar contract on top of the shared state in LiveBubbleUtil: bubble
 * data, weak view and anchor references, visibility flags, and a handler that shows the bubble
 * after a delay. Callers store anchors and views through the bind and showAt methods, and check
 * canShow before a bubble is displayed. Visibility changes schedule or cancel the pending show,
 * and onDestroy wipes all of that state. init turns the follow-widget info into an EnterRoomConfig
 * and enters a live room.
 */
package app.ui

import android.content.Context
import android.view.Gravity
import android.view.View
import com.bytedance.android.feed.api.ILiveFeedApiService
import com.bytedance.android.livesdkapi.session.EnterRoomConfig
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.ss.android.ugc.aweme.feed.util.LiveBubbleUtil
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.live.ILiveOuterService
import java.lang.ref.WeakReference

class LiveBubbleService : LiveIconToolbar {

    companion object {
        val instance: LiveBubbleService = LiveBubbleServiceHolder.instance
    }

    override fun canShow(): Boolean {
        if (!LiveBubbleUtil.isBubbleEnabled()) {
            return false
        }
        val system = System.currentTimeMillis()
        // Once the current time reaches expireTime, the stored room data is dropped as well as the
        // bubble being refused.
        if (system >= LiveBubbleUtil.expireTime) {
            LiveBubbleUtil.bubbleData?.setRoomData(null)
            return false
        }
        // The pending data is copied to currentBubbleData before the check, so a true result
        // leaves the data to show in place.
        LiveBubbleUtil.currentBubbleData = LiveBubbleUtil.bubbleData
        return LiveBubbleUtil.currentBubbleData?.getRoomData() != null
    }

    override val isLiveShowing: Boolean
        get() = LiveBubbleUtil.liveShowing

    /**
     * show, hide and refresh each dismiss the bubble with a different reason string and then mark
     * the guide as shown.
     */
    override fun show() {
        LiveBubbleUtil.dismissBubble("push_avoid", true)
        GuideShownFlag.markShown()
    }

    override fun hide() {
        LiveBubbleUtil.dismissBubble("ad_avoid", false)
        GuideShownFlag.markShown()
    }

    override fun refresh() {
        LiveBubbleUtil.drawGuideShown = true
        LiveBubbleUtil.dismissBubble("draw_guide", false)
        GuideShownFlag.markShown()
    }

    override val isAnimating: Boolean
        get() = LiveBubbleUtil.previewShowing

    /**
     * Failures during reset are logged under "TopLiveService" and are not rethrown.
     */
    override fun reset() {
        try {
            LiveBubbleUtil.resetBubble()
            WidgetHelper.resetWidget()
        } catch (exception: Exception) {
            Logger26.warn("TopLiveService", exception)
        }
    }

    /**
     * Each read creates a new LiveIconControllerImpl.
     */
    override val controller: LiveIconController
        get() = LiveIconControllerImpl()

    override fun updateState() {
        // flush runs only when recording was requested for this method id before the feed was
        // notified.
        val vbQ = MethodIDManager.shouldRecord(71861)
        ServiceLocator26.getService(ILiveFeedApiService::class.java).notifyLiveFeed()
        if (vbQ) {
            MethodIDManager.flush()
        }
    }

    override fun onDestroy() {
        BubbleTracker2.report("livesdk_bubble_onDestroy")
        // skipNextDestroy works once: the flag is cleared and this destroy is skipped entirely, so
        // only the next destroy resets the state.
        if (LiveBubbleUtil.skipNextDestroy) {
            LiveBubbleUtil.skipNextDestroy = false
            return
        }
        LiveBubbleUtil.bubblePopup?.isDismissing = false
        // The popup is dismissed only if it is still showing. Every shared field and every pending
        // handler message is then cleared, so no delayed show fires after destroy.
        val bubbleManager = LiveBubbleUtil.bubblePopup
        if (bubbleManager?.isShowing == true) {
            LiveBubbleUtil.bubblePopup?.dismiss()
        }
        LiveBubbleUtil.bubblePopup = null
        LiveBubbleUtil.bubbleData = null
        LiveBubbleUtil.currentBubbleData = null
        LiveBubbleUtil.anchorViewRef = WeakReference(null)
        LiveBubbleUtil.lastBubbleInfo = null
        LiveBubbleUtil.lastBubbleSource = null
        LiveBubbleUtil.liveShowing = false
        LiveBubbleUtil.previewShowing = true
        LiveBubbleUtil.bubbleVisible = true
        LiveBubbleUtil.bubbleStarted = false
        LiveBubbleUtil.handler.removeCallbacksAndMessages(null)
    }

    override fun bindPreviewView(view: View) {
        LiveBubbleUtil.previewViewRef = WeakReference(view)
    }

    override fun bindView(view: View) {
        LiveBubbleUtil.boundViewRef = WeakReference(view)
    }

    override fun unbindView(view: View) {
        LiveBubbleUtil.unboundViewRef = WeakReference(view)
    }

    override fun setText(text: String) {
        LiveBubbleUtil.toplivePosition = text
        LiveBubbleUtil.updateBubble(0, 1)
    }

    /**
     * The visibility is always stored, but scheduling happens only after the bubble has started.
     * Hiding cancels a pending show. Showing needs bubble data that has not been handled yet.
     */
    override fun setVisible(visible: Boolean) {
        LiveBubbleUtil.bubbleVisible = visible
        if (!LiveBubbleUtil.bubbleStarted) {
            return
        }
        if (!visible) {
            LiveBubbleUtil.handler.removeCallbacks(LiveBubbleUtil.showRunnable)
            return
        }
        if (LiveBubbleUtil.bubbleData == null || LiveBubbleUtil.bubbleHandled) {
            return
        }
        val handler = LiveBubbleUtil.handler
        val showRunnable = LiveBubbleUtil.showRunnable
        // Removing the runnable first restarts the 3-second delay, so two copies are never queued.
        handler.removeCallbacks(showRunnable)
        ViewUtils5.postDelayed(3000L, handler, showRunnable)
    }

    override fun init(context: Context) {
        val config = EnterRoomConfig()
        config.mRoomsData.fromNewStyle = true
        config.mLogData.toplivePosition = LiveBubbleUtil.toplivePosition
        config.mRoomsData.enterFromMerge = "follow_widget"
        config.mRoomsData.enterMethod = "live_merge"
        if ("follow_widget" == "follow_widget") {
            // The widget info is dereferenced with !!, so a missing service or missing widget info
            // throws a NullPointerException before any room is entered.
            val noticeBoard = (ServiceManager.get()
                .getService(ILiveOuterService::class.java) as ILiveOuterService?)?.getFollowWidgetInfo()
            config.mRoomsData.widgetType = noticeBoard!!.getWidgetType()
            config.mRoomsData.widgetAnchorNum = noticeBoard.getWidgetAnchorNum()
            config.mRoomsData.anchorPosition = noticeBoard.getAnchorPosition()
        }
        ((ServiceManager.get().getService(ILiveOuterService::class.java) as ILiveOuterService?)!!.getLiveService()
            .getRoomService()
            .enterRoom(config, "homepage_hot"))
    }

    override fun updateLiveStatus(uid: String, status: Boolean) {
        LiveBubbleUtil.dismissBubble(uid, status)
    }

    override fun showAt(gravity: Int, anchor: View, previewShowing: Boolean) {
        LiveBubbleUtil.anchorViewRef = WeakReference(anchor)
        // Only the exact combination START or CENTER_VERTICAL maps to top_left. Any other gravity,
        // including plain START, maps to top_right.
        LiveBubbleUtil.toplivePosition = if (gravity == Gravity.START or Gravity.CENTER_VERTICAL) {
            "top_left"
        } else {
            "top_right"
        }
        LiveBubbleUtil.previewShowing = previewShowing
    }

}
