/*
 * Shows a static prompt page in the feed instead of a playing video, in one of two variants:
 * friends or follow. The variant is chosen by comparing params.pageKey with "homepage_friends".
 * bindAweme stores the item, sets the page's texts and loads a content image; unBind clears the
 * stored item, and currentAweme, aweme and awemeForDisplay all read it. Selecting the cell pauses
 * the matching feed service once per instance and hides a tip view in the fragment, and a
 * visibility change shows that view again. Most playback and lifecycle callbacks do nothing or
 * return fixed values.
 */
package app.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ss.android.ugc.aweme.feed.adapter.playerview.BaseFeedPlayerView
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.follow.service.FollowFeedServiceImpl
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.friendstab.service.IFriendsFeedService
import com.ss.android.ugc.aweme.launcher.service.launchershortcut.ILauncherShortcutService
import com.ss.android.ugc.tiktok.lite.R

class FriendsFeedCell2(val params: FeedCellParams) : PageInfo4 {
    val itemView = params.itemView
    /**
     * Latch for onCellSelected, so the feed service is paused at most once for the life of this
     * cell; nothing resets it, and unBind leaves it set.
     */
    var serviceInvoked = false
    /**
     * Written by bindAweme and cleared by unBind; it is the single backing value for aweme,
     * currentAweme and awemeForDisplay.
     */
    var boundAweme:Aweme?=null
    override fun setPlayListener(listener: FeedEvent2?) {}

    override fun onScrollFlag2(id: Int) {
     }

    override fun addPlayStateListener(listener: FeedStateListener?) {}

    override fun addOnPageChangeListener(listener: ShareUndoEvent?) {}

    override fun setExtra(extra: Map<*, *>?) {}

    override fun isShown(): Boolean {
        return true
    }

    override fun onScrollFlag(position: Int, isIdle: Boolean) {
    }

    override fun getContainerView(): View? {
        return null
    }

    override fun setEnabledFlag(enabled: Boolean) {}

    override fun isEnabled(): Boolean {
        return true
    }

    override fun canPlay(): Boolean {
        return true
    }

    override fun onIndexChanged(index: Int, isVisible: Boolean) {}

    override fun hasPendingUpdate(): Boolean {
        return false
    }

    override fun showTip(tag: String?, show: Boolean) {}

    override fun findTipView(tag: String?, create: Boolean): View? {
        return null
    }

    /**
     * Reads through the aweme getter, so it is null before the first bindAweme and after unBind.
     */
    override fun currentAweme(): Aweme? {
        return aweme
    }

    override fun onResume() {}

    /**
     * "homepage_friends" pauses the friends feed through the service manager, and any other
     * pageKey pauses the follow feed. The dot is hidden on every selection, even after the pause
     * has already been done once.
     */
    override fun onCellSelected(position: Int) {
        if(!serviceInvoked){
            if(params.pageKey=="homepage_friends"){
                ServiceManager.get().getService(IFriendsFeedService::class.java).pauseFriendsFeed()
            }else{
                FollowFeedServiceImpl.getService().pauseFollowFeed()
            }
            serviceInvoked=true
        }
        setDotVisible(false)
    }

    override fun onMessage(method: String?, payload: String?) {}

    override fun onThemeChanged() {}

    override fun findCell(tag: String?): PageInfo4? {
        return null
    }

    override fun setCellListener(listener: CellListener?) {}

    override fun setHintFlag(showing: Boolean) {}

    override fun setPlayerCallback(callback: AssemblerExtension?) {
        throw NullPointerException()
    }

    override fun onScrollEnd() {
        throw NullPointerException()
    }

    override fun setFeedCallback(callback: AdVisibilityEvent?) {}

    override fun getParentCell(): PageInfo4? {
        return null
    }

    override fun setFocused(focused: Boolean) {}

    override fun onPageSelected(position: Int) {
       }

    override fun bindAweme(aweme: Aweme?) {
        boundAweme=aweme
        itemView.findViewById<TuxButton>(R.id.cv_).setClickListener {
        }
        itemView.findViewById<TuxButton>(R.id.cvb).setClickListener {
        }
        // The title and description views get a friends pair or a follow pair of strings, using
        // the same pageKey test as onCellSelected and the image URL below.
        if(params.pageKey=="homepage_friends"){
            itemView.findViewById<TextView>(R.id.zmu).setText(R.string.jos)
            itemView.findViewById<TextView>(R.id.yq7).setText(R.string.jor)
        }else{
            itemView.findViewById<TextView>(R.id.zmu).setText(R.string.joq)
            itemView.findViewById<TextView>(R.id.yq7).setText(R.string.jop)
        }
        // Looks up the shortcut executor keyed "friends" or "follow" and reads its "content_img"
        // parameter. The elvis falls back to a fixed per-page URL if the executor, its params or
        // the entry is missing, or if the entry is not a String. For example, an entry holding the
        // number 42 fails the safe cast, becomes null and takes the fallback.
        val loaderUrl=ServiceManager.get().getService(ILauncherShortcutService::class.java).getShortcutExecutor(if(params.pageKey=="homepage_friends")"friends" else "follow")?.params?.get("content_img") as? String
                ?: if (params.pageKey == "homepage_friends") "https://images.example/friends_content_img.png" else "https://images.example/follow_content_img.png"
        // The target view is set before loadImage runs, so the loaded image is drawn into that
        // image view.
        val request = ImageRequestFactory4.load(loaderUrl)
        request.targetView = itemView.findViewById(R.id.kxo)
        loadImage(request)

    }

    override fun setTouchListener(listener: View.OnTouchListener?) {}

    override fun setTitle(title: String?) {}

    override fun getRootView(): View? {
        return null
    }

    override fun removeFeedListener(listener: ShareSendingEvent?) {
    }

    override fun getLifecycleState(): LifecycleState6 {
        return LifecycleState6.INITIALIZED
    }

    override fun onInterceptTouch() {
        throw NullPointerException()
    }

    override fun onPause() {}

    override fun onAttach() {}

    override fun setCellType(type: Int) {}

    override fun onBack() {}

    override fun onStart() {}

    override fun detachable(): Boolean {
        return true
    }

    override fun isPlaying(): Boolean {
        return false
    }

    override fun getVideoContext(): CellVideoWidget? {
        return null
    }

    override fun onDestroyView() {}

    override fun setPreloadFlag(preload: Boolean) {}

    override fun updatePlayingState(active: Boolean, playing: Boolean) {}

    override fun getVideoInfo(): FeedCardHolder2? {
        return null
    }

    override fun setSelected(selected: Boolean) {}

    override fun setTag(tag: String?) {
    }

    override fun onEnabledChanged(enabled: Boolean) {}

    override fun isLoading(): Boolean {
        throw NullPointerException()
    }

    override fun updateFullState(enabled: Boolean, full: Boolean) {}

    /**
     * A fixed type code, returned whatever item is bound.
     */
    override val awemeType: Int
        get() = 1040005

    override fun getTouchListener(): View.OnTouchListener? {
        return null
    }

    override fun onLoadingChanged(loading: Boolean) {
        throw NullPointerException()
    }

    override fun onUrlChanged(url: String?) {}

    override fun updateStateFlags(selected: Boolean, playing: Boolean) {}

    override fun onSizeChanged(size: Int) {}

    override fun onStop() {
        throw NullPointerException()
    }

    override fun setAutoPlay(enable: Boolean) {}

    override fun onRelease() {}

    override fun setEventListener(listener: PlayerProgressEvent2?) {}

    override fun onPayload(value: Any?) {}

    /**
     * Backed by boundAweme; it has no setter of its own, so only bindAweme and unBind change it.
     */
    override val aweme: Aweme?
        get() = boundAweme

    override fun setMuteFlagState(muteState: Boolean) {}

    override fun resetFlags() {}

    override fun onBuffering() {}

    override fun onEvent(code: Int, title: String?, content: String?) {}

    override fun getCoverView(): ImageView? {
        return null
    }

    override fun isAttached(): Boolean {
        return false
    }

    override fun pause() {}

    override fun onWarning(code: Int, message: String?) {}

    override fun awemeForDisplay(): Aweme? {
        return aweme
    }

    override fun isPaused(): Boolean {
        return false
    }

    override fun onPrepared() {}

    override fun onTimeUpdate(position: Long?) {
     }

    override fun setLooping(looping: Boolean) {}

    override fun attachRootView(rootView: View?) {}

    override fun isMuted(): Boolean {
        return false
    }

    override fun isSelected(): Boolean {
        return false
    }

    override fun setStateListener(listener: ShareCompleteEvent?) {
    }

    override fun onBufferProgress(start: Long, position: Long, progress: Int, id: Long, delta: Long, ts: Long, currentPosition: Int) {}

    override fun setCellIndex(index: Int) {}

    override fun prepare() {}

    override fun release() {}

    override fun isBlocked(): Boolean {
        return false
    }

    override fun isDataLoaded(): Boolean = false

    override fun onDataLoaded(reuse: Boolean, callback: AnimationCallback3?) {

    }
    override fun isFullScreen(): Boolean {
        return false
    }

    override fun setLevel(level: Int) {}

    override fun onAwemeUpdated(aweme: Aweme?) {}

    override fun getPlayerHolder(): CollectionCallback? {
        return null
    }

    override fun seekFlag(type: Long) {}

    override fun onProgress(type: Int, position: Long) {}

    override fun getDataProvider(): CellVideoWidget? {
        return null
    }

    override fun getPlayerView(): BaseFeedPlayerView? {
        return null
    }

    override fun onBufferUpdate(current: Long, eta: Long, completed: Long, total: Long, percent: Int, speed: Long, timeLeft: Int) {}

    override fun onError() {}

    override fun onPlayFailed(errorCode: Int, internalCode: Int, extra: Int, message: String?, detail: String?) {}

    override fun setVideoListener(listener: LongValueEvent2?) {}

    override fun findViewByTag(resId: String?): View? {
        return null
    }

    override fun onPageDestroy() {
    }
    /**
     * Only the stored item is cleared; serviceInvoked, the texts and the loaded image stay as they
     * were.
     */
    override fun unBind() {
        boundAweme=null
    }

    /**
     * Every visibility change shows the dot, including one where showing is false; only
     * onCellSelected hides it.
     */
    override fun onVisibilityChanged(showing: Boolean) {
        setDotVisible(true)
    }

    /**
     * Looks up the tip view by the id that FollowFeedServiceDelegate supplies, inside the
     * fragment's view. If the fragment has no view yet, or the view has no such child, the safe
     * calls make this do nothing.
     */
    fun setDotVisible(visible: Boolean){
        params.fragment.view?.findViewById<View>(FollowFeedServiceDelegate.instance.tipViewId())?.run { if (visible) show() else hide() }
    }

    override fun onAwemeAt(type: Int, aweme: Aweme) {
    }

    override fun onPageHidden() {
    }

    override fun onComplete() {}

    override fun onViewAttached() {}

    override fun onViewDetached() {}

    override fun onPlayStart() {}

    override fun onPlayStop() {}

    override fun onRenderFirstFrame() {}

    override fun onAwemeRemoved(aweme: Aweme) {}

    override fun onPlayerEvent(code: Int, title: String?, content: String?) {}

    override fun setVisibleFlag(visible: Boolean) {}

    override fun isInterrupted(): Boolean {
        return false
    }

    override fun onInfo(code: Int, message: String?) {}

    /**
     * Rebinding runs all of bindAweme again: the listeners and texts are set again and the image
     * is requested again.
     */
    override fun onAwemeChanged(type: Int, aweme: Aweme) {
        bindAweme(aweme)
    }
}
