/*
 * Base RecyclerView holder for live cards that rounds and clips its view and forwards playback
 * calls (play, pause, resume, isPlaying, video data, visible-rect tracking, destroy) to the
 * LivePlayable returned by playable(). By default playable() returns the lazily held presenter, so
 * a subclass that overrides it redirects all of these forwarded calls. Selection, play start,
 * debug id and container view go through CardLifecycle. Many other callbacks are no-ops or return
 * fixed answers that report the card as always ready and playable.
 */
package app.ui

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS403S0200000_9

abstract class BaseLiveViewHolder(
    view: View,
    val liveCallback: ContainerProvider,
    val binder: SurfaceBinder,
    val playInfoHolder: PlayInfoHolder,
) : RecyclerView.ViewHolder(view),
    LivePlayable,
    CardTouchListener {

    val cardHolder = LazyFactory.unsafe(AwS403S0200000_9(this, view, 79))

    val viewportState = ViewportState()

    /**
     * playable() casts this value to LivePlayable, so whatever it yields must implement that
     * interface or the cast throws ClassCastException.
     */
    val livePresenterLazy = LazyFactory.unsafe(AwS403S0200000_9(this, view, 78))

    var ready: Boolean = false

    var cacheKey: String? = null

    init {
        // Clips the card to a rounded outline whose radius comes from dimension ae2; clipToOutline
        // must be true for the outline to cut the drawn content.
        view.outlineProvider = RoundOutlineProvider(
            radius = view.resources.getDimensionPixelOffset(R.dimen.ae2),
        )
        view.clipToOutline = true
    }

    override fun videoData(): VideoDataProvider {
        return playable().videoData()
    }

    override fun playOverride(): Boolean? {
        return null
    }

    override fun onReset() {
    }

    override fun onSelected() {
        CardLifecycle.onSelected(this)
    }

    override fun pause() {
        playable().pause()
    }

    override fun updateCacheKey(str: String) {
        cacheKey = str
    }

    override fun resume() {
        playable().resume()
    }

    override fun stop() {
    }

    override fun onPlayStart(l: Long, ps: ItemUpdateParams?) {
        CardLifecycle.onPlayStart(this, l)
    }

    override fun bindItem(view: PlayableItem) {
    }

    abstract fun coverView(): ImageView?

    open fun playable(): LivePlayable {
        return livePresenterLazy.getValue() as LivePlayable
    }

    abstract fun videoPlayer(): VideoPlayer?

    override fun getDebugId(): String {
        return CardLifecycle.getDebugId(this)
    }

    override fun getDetectView(): View? {
        return null
    }

    override fun getPreload(): PreloadPlayer? {
        return null
    }

    override fun getPriority(): PlayPriority? {
        return null
    }

    override fun supportsAutoPlay(): Boolean {
        return true
    }

    override fun isPlaying(): Boolean {
        return playable().isPlaying()
    }

    @Annotation2
    override fun containerView(): View? {
        return CardLifecycle.containerView(this)
    }

    override fun visibleRectTracker(): VisibleRectTracker {
        return playable().visibleRectTracker()
    }

    override fun onDestroy() {
        playable().onDestroy()
    }

    override fun play(j: Long) {
        playable().play(j)
    }

    override fun unbindItem(view: PlayableItem) {
    }

    override fun release() {
    }

    override fun setPlayMetrics(lh: ProgressTracker?) {
    }

    override fun setPlayableLifecycleListener(mbd: PlaybackCallback3?) {
    }

    /**
     * This holder's own readiness and playability checks are constant, so neither depends on any
     * of its state.
     */
    override fun isReady(): Boolean {
        return true
    }

    override fun update(ps: ItemUpdateParams?) {
    }

    override fun canPlay(): Boolean {
        return true
    }
}
