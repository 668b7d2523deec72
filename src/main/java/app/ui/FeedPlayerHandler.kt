/*
 * Delays restarting a search feed video until a scheduled message fires, and then restarts only if
 * the same aweme is still current and the hosting search page is active. scheduleShow posts a
 * delayed message that carries the controller's current aweme. handleMsg checks that aweme's aid
 * against the controller's current aid before it calls restart on the host. Lifecycle callbacks
 * cancel any pending message and forward to the host. A flag can switch scheduling to an immediate
 * main-thread post that skips the handler. Most interface methods are final stubs that return
 * fixed values.
 */
package app.ui

import android.app.Activity
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.fragment.app.Fragment
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.common.utility.collection.WeakHandler
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.findSafContextHolder
import com.ss.android.ugc.aweme.getActivityFromContext
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.ui.jedi.SearchJediMixFeedFragment

open class FeedPlayerHandler(val playerHost: PlayerHandle?, val dataProvider: SearchPlayerController?) :
    IVideoPlayTask, WeakHandler.IHandler {

    /**
     * Created on first use and bound to the main looper, with this object as the receiver, so
     * posted messages reach handleMsg on the main thread.
     */
    val weakHandler by lazy { WeakHandler(Looper.getMainLooper(), this@FeedPlayerHandler) }

    final override fun onAttach() {
    }

    final override fun onDetach() {
        detach()
    }

    /**
     * Pausing or resuming cancels a pending restart, so a stale scheduled restart cannot fire
     * after the visibility change.
     */
    override fun onPause() {
        weakHandler.removeMessages(MSG_START_SHOW)
        playerHost?.onPause()
    }

    override fun onResume() {
        weakHandler.removeMessages(MSG_START_SHOW)
        playerHost?.onResume()
    }

    /**
     * A pending restart is cancelled here only when the flag is on; either way the host is told to
     * go to the background.
     */
    override fun onBackground() {
        if (SearchFeatureFlags.FIX_REMOVE_RESTART.value as Boolean) {
            weakHandler.removeMessages(MSG_START_SHOW)
        }
        playerHost?.onBackground()
    }

    final override fun defaultLoop(): Boolean? {
        return null
    }

    final override fun detachHost(host: INovelPlayHost?) {
    }

    /**
     * Ready, prepared and attached always report true, whatever state the host player is in.
     */
    final override fun isReady(): Boolean {
        return true
    }

    final override fun isPrepared(): Boolean {
        return true
    }

    final override fun getDebugId(): String? {
        return debugId()
    }

    final override fun release() {
    }

    final override fun getDetectView(): View? {
        return null
    }

    final override fun isAttached(): Boolean {
        return true
    }

    final override fun setPlayHost(playHost: INovelPlayHost?) {

    }

    final override fun setPlayMetrics(metrics: IPlayMetrics?) {

    }

    override fun isPlaying(): Boolean {
        return playerHost?.isPlaying ?: false
    }

    /**
     * The listener is dropped; only the position is passed on to seekTo(Long).
     */
    final override fun seekTo(timeMs: Long, listener: OnPlayerEventListener?) {
        seekTo(timeMs)
    }

    final override fun setPlayerEventListener(listener: OnPlayerEventListener?) {

    }

    final override fun setPlayableLifecycleListener(listener: IPlayableLifecycleListener2?) {

    }

    final override fun getPreload(): IPreload? {
        return null
    }

    @ViewApi
    final override fun playerView(): View? {
        return defaultPlayerView()
    }

    // Checks whether the search feed fragment hosting the anchor still allows playback
    protected fun isPageActiveFor(anchor: View?): Boolean {
        // When the anchor's context gives no activity, the shared host activity is used instead;
        // with no anchor, no matching fragment or no listener, the page counts as active.
        val activity = anchor?.context?.safeAsActivity()
        val host = resolveSceneHost(anchor)
        return if (activity != null) {
            (SafSourceHelper.findSourceView(host as Fragment?, activity) as? SearchJediMixFeedFragment)
                ?.listener?.isActive ?: true
        } else {
            SearchContextHolder.hostActivity?.let { act ->
                (SafSourceHelper.findSourceView(host as Fragment?, act) as? SearchJediMixFeedFragment)
                    ?.listener?.isActive
            } ?: true
        }
    }

    /**
     * Checks in order: the scene host from the SAF context holder, then the fragment found from
     * the view tags, whose activity must be search-initiated. It then walks up the parent
     * fragments to the first SceneHost. Any failed step returns null.
     */
    private fun resolveSceneHost(anchor: View?): SceneHost? {
        if (anchor == null) return null
        val safContextHolder = anchor.context.findSafContextHolder()
        safContextHolder?.sceneHost?.let { return it }

        // If the context belongs to an activity that was not search-initiated, the fragment lookup
        // is skipped entirely.
        if (anchor.context.getActivityFromContext() != null &&
            !anchor.context.getActivityFromContext().maybeSearchInitiated()
        ) return null
        val fragment: Fragment = ViewTagHelper.findFragment(anchor) ?: return null
        val activity = fragment.context?.getActivityFromContext()
        if (!activity.maybeSearchInitiated()) return null

        var current: Fragment? = fragment
        while (current != null) {
            if (current is SceneHost) {
                return current
            }
            current = current.parentFragment
        }
        return null
    }

    /**
     * When SafConfig is open, any SafActivity counts; otherwise the activity must also have
     * enableSAF set. A null activity never counts.
     */
    private fun Activity?.maybeSearchInitiated() =
        if (SafConfig.isOpen()) this is SafActivity else this is SafActivity && this.enableSAF

    override fun handleMsg(msg: Message) {
        // Page activity is computed before the message type is checked, so it runs for every
        // message delivered here.
        val isPageActive = isPageActiveFor(playerHost?.view)

        // The payload returned by HandlerHook.getMessageObj must be an Aweme with the same aid as
        // the controller's current aweme. A message scheduled for an aweme the user has moved
        // past, or posted with a null payload, is ignored.
        if (msg.what == MSG_START_SHOW && HandlerHook.getMessageObj(msg.obj) is Aweme) {
            if ((HandlerHook.getMessageObj(msg.obj) as Aweme).aid == dataProvider?.currentAweme?.aid && isPageActive) {
                playerHost?.restart()
            }
        }
    }

    override fun onDestroy() {
        // Clears every pending message and callback on this handler before the host is destroyed,
        // so nothing posted earlier can restart a destroyed player.
        weakHandler.removeCallbacksAndMessages(null)
        weakHandler.removeMessages(MSG_START_SHOW)
        playerHost?.onDestroy()
    }

    /**
     * With the flag at 1, the current aid is captured now and checked again on a zero-delay
     * main-thread post, so the delay argument is not used on that path. It also returns before the
     * handler is touched.
     */
    override fun scheduleShow(delay: Long) {
        if ((SlideLifecycleFlags.FIX_USE_SLIDE_LIFECYCLE.value as Number).toInt() == 1) {
            val aid = dataProvider?.currentAweme?.aid
            ThreadDispatchHelper.runOnMainDelayed(0L) {
                if (aid == dataProvider?.currentAweme?.aid && isPageActiveFor(playerHost?.view)) {
                    playerHost?.restart()
                }
            }
            return
        }

        // Any earlier pending restart is removed first, so only the latest schedule fires. For
        // example, two calls with 500 ms delays give one restart.
        weakHandler.removeMessages(MSG_START_SHOW)
        val msg = Message()
        msg.what = MSG_START_SHOW
        // The payload is null when there is no controller or no current aweme, and handleMsg then
        // ignores the message.
        msg.obj = dataProvider?.currentAweme
        weakHandler.sendMessageDelayed(msg, delay)
    }

    final override fun getPriority(): DetectPriority? {
        return null
    }

    companion object {
        /**
         * The code is protected in the companion so the subclass reuses the same value for its own
         * handler.
         */
        protected const val MSG_START_SHOW = 16
    }
}
