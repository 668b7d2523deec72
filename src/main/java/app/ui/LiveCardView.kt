/*
 * Hosts a search live player inside a feed card, with a SearchLiveCore built from the view's own
 * attributes and added as a child in init. Player-host callbacks go to liveCore for play, cover
 * and release. They also go to the media helper read from dataProvider, and to dataProvider's item
 * callback for status events. Binding, cover display, recycling and pausing set needsRebind; the
 * next non-audio playback update clears it and hides the cover once.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getNewLiveRoomDataExt
import kotlin.jvm.internal.AwS536S0100000_9

class LiveCardView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs, 0), FeedPlayerHost,
    PlayerViewCallbacks {
    private val dataProviderHolder = LazyFactory2.createLazy(AwS536S0100000_9(this, 26))
    /**
     * Cast on every read, so the holder's value must be a DataProvider or this throws. Callbacks
     * that only mention dataProvider do nothing beyond evaluating this getter.
     */
    val dataProvider : DataProvider get() = dataProviderHolder.value as DataProvider
    val liveCore = SearchLiveCore(context, attrs, 0)

    /**
     * The setter passes each new cover view on to liveCore as well.
     */
    var mCoverView: ImageView? = null
        set(value) {
            field = value
            liveCore.setMCoverView(value)
        }
    var needsRebind = true
    /**
     * When this is false and a context is present, applyOutline installs an outline provider and
     * clips to it.
     */
    var outCorner = false

    val livePlayerTag: String?
        get() = liveCore.getLivePlayerTag()

    override fun getInteractionFlag(): Boolean? = null

    override fun onShow() {
        dataProvider
    }

    override fun applyOutline() {
        if (!this.outCorner && this.context != null) {
            this.outlineProvider = OutlineClipProvider(this, 0)
            this.clipToOutline = true
        }
        dataProvider
    }

    override fun isAutoPlayEnabled() = true

    init {
        // The data listener is added before this view. Both liveCore and the lazy holder already
        // exist here, because Kotlin runs the property initializers above before this block.
        liveCore.getStatusDelegate().listeners().add(DataStatusListener(dataProvider))
        liveCore.getStatusDelegate().listeners().add(this)
        this.addView(liveCore)
    }

    fun bindAweme(aweme: Aweme, mobParam: ItemMobParam?) {
        // mobParam is stored before liveCore receives the aweme and starts playing.
        dataProvider.mobParam = mobParam
        ViewCacheUtils.bind(this, mobParam)
        this.needsRebind = true
        liveCore.bindAweme(aweme)
        // The fourth argument is ecom only when the live has products; otherwise it is empty.
        val livePlayParams = LivePlayParams("general_search", "live_cell", "", if (aweme.isLiveHasProduct) "ecom" else "", false, true, 8)
        liveCore.setLivePlayerEntranceParam(livePlayParams)
        liveCore.play()
    }

    /**
     * Same steps as onPause: applies visibility code 0 to the cover view, marks the cover visible
     * and sets needsRebind for the next playback update.
     */
    override fun onCoverShow() {
        liveCore.coverVisible = true
        liveCore.coverView?.let { ViewUtils5.setVisibilityCompat(0, it) }
        this.needsRebind = true
        dataProvider.itemCallback?.onCoverShow()
    }

    override fun onAttach() {
        dataProvider
    }

    override fun onItemEvent(event: Int, data: Int, view: View?) {
        dataProvider.itemCallback?.onItemEvent(event, data, view)
    }

    override fun onRecycle() {
        this.needsRebind = true
        dataProvider
    }

    override fun onIdle() {
        // empty
    }

    override fun onPlayStart() {
        liveCore.play()
        dataProvider
    }

    override fun onMediaPause() {
        mediaHelper?.onMediaPause()
    }

    override fun onMediaStopDelayed() {
        mediaHelper?.prepareAfter(150L)
    }

    override fun onMediaResume() {
        mediaHelper?.onMediaResume()
    }

    override fun canPlay(): Boolean {
        return true
    }

    override fun onPlaybackUpdate() {
        // A missing aweme or room extension counts as not audio, so a set needsRebind hides the
        // cover. Audio rooms keep the cover, and the flag stays set.
        val isAudio = dataProvider.aweme?.getNewLiveRoomDataExt()?.liveTypeAudio ?: false
        if (!isAudio && this.needsRebind) {
            this.needsRebind = false
            liveCore.hideCover()
        }
        dataProvider.itemCallback?.onPlaybackUpdate()
    }

    override fun onPageHide() {
        liveCore.releasePlayer()
    }

    override fun onSeek(seekState: Long, extraState: PlayExtraState) {
        PlayerHelper.seekTo(this, seekState)
    }

    override fun onSeekEnd(extraState: PlayExtraState) {
        // empty
    }

    override fun getLiveView(): View = liveCore

    override fun onVisibilityChanged() {
        PlayerHelper.visibilityChanged(this)
    }

    override fun getDebugId(): String {
        return PlayerHelper.debugId(this)
    }

    override fun getDetectView(): View? = null

    override fun getPreload(): PreloadPlayer? = null

    override fun getPriority(): PlayPriority? = null

    override fun isPlayable(): Boolean {
        return true
    }

    override fun isPlaying(): Boolean {
        return liveCore.isPlaying()
    }

    override fun onBind() {
        dataProvider
    }

    override fun onDestroy() {
        dataProvider
    }

    override fun onError(message: String) {
        dataProvider.itemCallback?.onError(message)
    }

    override fun onInit() {
        dataProvider
    }

    override fun onLoading() {
        dataProvider.itemCallback?.onLoading()
    }

    override fun onPause() {
        liveCore.coverVisible = true
        liveCore.coverView?.let { ViewUtils5.setVisibilityCompat(0, it) }
        this.needsRebind = true
        dataProvider.itemCallback?.onPause()
    }

    override fun onFinish() {
        dataProvider.itemCallback?.onFinish()
    }

    override fun release() {
        // empty
    }

    override fun onPlayerEvent(task: AutoPlayNextTask) {
        // empty
    }

    override fun onPlayerStateChanged(task: AutoPlayNextTask) {
        // empty
    }

    fun setAutoPlay(autoPlay: Boolean) {
        // empty
    }

    override fun setPlayMetrics(metrics: PlayMetrics) {
        // empty
    }

    override fun setPlayableLifecycleListener(listener: PlaybackCallback3) {
        // empty
    }

    override fun getView(): View {
        return PlayerHelper.getView(this)
    }

    override fun destroyMedia() {
        mediaHelper?.onDestroy()
    }

    /**
     * Re-read from dataProvider on each use. When it is null, the pause, resume, stop and destroy
     * forwards do nothing.
     */
    private val mediaHelper: PlayerLifecycle?
        get() = dataProvider.mediaHelper
}
