/*
 * Reuses the base restart-scheduling flow for a BasePlayerView host. The differences are that a
 * due message calls prepare instead of restart, and that messages go through a second WeakHandler
 * owned by this subclass. The view is also passed to the base class as its player host, so
 * inherited calls reach the same object.
 */
package app.ui

import android.os.Looper
import android.os.Message
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.common.utility.collection.WeakHandler
import com.ss.android.ugc.aweme.feed.model.Aweme

class FeedPlayerHandlerV2(val mgwHost: BasePlayerView?, dataProvider: SearchPlayerController?): FeedPlayerHandler(mgwHost, dataProvider) {

    /**
     * Separate from the base weakHandler, so the base class's removeMessages calls do not cancel
     * messages posted here, and the reverse.
     */
    private val weakHandlerV2 by lazy { WeakHandler(Looper.getMainLooper(), this@FeedPlayerHandlerV2) }

    fun isPageActive() = isPageActiveFor(mgwHost?.view)

    override fun onPause() {
        weakHandlerV2.removeMessages(MSG_START_SHOW)
        mgwHost?.pause()
    }

    override fun onResume() {
        weakHandlerV2.removeMessages(MSG_START_SHOW)
        mgwHost?.onResume()
    }

    /**
     * The super call backgrounds the host and, when the flag is on, clears the base handler; this
     * subclass's own handler is cleared afterwards.
     */
    override fun onBackground() {
        super.onBackground()
        if (SearchFeatureFlags.FIX_REMOVE_RESTART.value as Boolean) {
            weakHandlerV2.removeMessages(MSG_START_SHOW)
        }
    }

    /**
     * Uses the same aid and page-activity checks as the base handleMsg, but prepares the host
     * instead of restarting it.
     */
    override fun handleMsg(msg: Message) {
        val isPageActive = isPageActive()

        if (msg.what == MSG_START_SHOW && HandlerHook.getMessageObj(msg.obj) is Aweme) {
            if ((HandlerHook.getMessageObj(msg.obj) as Aweme).aid == dataProvider?.currentAweme?.aid && isPageActive) {
                mgwHost?.prepare()
            }
        }
    }

    override fun isPlaying() = mgwHost?.isPlaying ?: false

    override fun onDestroy() {
        weakHandlerV2.removeCallbacksAndMessages(null)
        weakHandlerV2.removeMessages(MSG_START_SHOW)
        mgwHost?.onDestroy()
    }

    /**
     * Mirrors the base scheduling, including the flag-gated immediate post, but routes messages
     * through weakHandlerV2 and calls prepare.
     */
    override fun scheduleShow(delay: Long) {
        if ((SlideLifecycleFlags.FIX_USE_SLIDE_LIFECYCLE.value as Number).toInt() == 1) {
            val aid = dataProvider?.currentAweme?.aid
            ThreadDispatchHelper.runOnMainDelayed(0L) {
                if (aid == dataProvider?.currentAweme?.aid && isPageActive()) {
                    mgwHost?.prepare()
                }
            }
            return
        }

        weakHandlerV2.removeMessages(MSG_START_SHOW)
        val msg = Message()
        msg.what = MSG_START_SHOW
        msg.obj = dataProvider?.currentAweme
        weakHandlerV2.sendMessageDelayed(msg, delay)
    }
}
