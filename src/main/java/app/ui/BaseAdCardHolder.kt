/*
 * Base holder for an ad card. bind collects the card's components, registers the card in the
 * playback card store and binds each component. Attach and detach pass the window events on to
 * those components and then to the current video controller. createHolder builds a controller from
 * a playback state, stores it, gives it the card state and hands it to bindHolder, which notifies
 * the component listeners and hooks play and stop events. Subclasses supply getFeedItem,
 * getStateOwner and resetState, whose base versions throw.
 */
package app.ui

import com.ss.android.ugc.aweme.search.common.utils.SAFHelper

open class BaseAdCardHolder(
    @JvmField val feedItem: AdData
) : CardModule {

    /**
     * The base version always throws NullPointerException, and bindHolder and
     * onViewDetachedFromWindow both call it, so a subclass that reaches those paths overrides it.
     */
    open fun getFeedItem(): AdData {
        throw NullPointerException()
    }

    override fun getStateOwner(): CardStateOwner? {
        throw NullPointerException()
    }

    override fun bind() {
        collectComponents(collectedComponents)
        resetState()
        AdLogConfig.level
        cacheStore?.register(this)
        collectedComponents.forEach {
            it.bind()
        }
    }

    final override fun getShareInfo(): AdShareInfo {
        return shareInfo
    }

    override fun onViewAttachedToWindow() {
        resetState()
        AdLogConfig.level

        collectedComponents.forEach {
            it.onViewAttachedToWindow()
        }

        videoController?.onViewAttachedToWindow()
    }

    override fun onViewDetachedFromWindow() {
        resetState()
        AdLogConfig.level
        collectedComponents.forEach {
            it.onViewDetachedFromWindow()
        }

        videoController?.onViewDetachedFromWindow()

        AdUtils.resetShareInfo(shareInfo)

        trackStatusCache.report(getFeedItem().aweme)

    }

    final override fun getCurrentHolder(): AdVideoController? = videoController

    /**
     * Only createHolder assigns this, so it stays null until a holder is created; attach, detach
     * and getCurrentHolder use safe calls for that case.
     */
    var videoController: AdVideoController? = null
    private val cacheStore = PlaybackRegistry.instance.cardStore()

    final override fun createHolder(playbackState: AdPlaybackState): AdVideoController {
        resetState()
        AdLogConfig.level
        return AdVideoControllerFactory.create(playbackState).also { controller ->
            this.videoController = controller
            controller.setCardState(createCardState())
            bindHolder(controller)
        }
    }

    final override fun bindNewHolder(playbackState: AdPlaybackState) {
        createHolder(playbackState)
    }

    /**
     * Every listener of every collected component gets the controller before the lifecycle owner
     * is looked up. Play events then register this card in the card store again, and stop events
     * do nothing.
     */
    override fun bindHolder(controller: AdVideoController) {
        collectedComponents.forEach {
            it.listeners.forEach {
                it.onControllerReady(controller)
            }
        }
        val lifecycleOwner = SAFHelper.findLifecycleOwner(
            controller.getPlayerHolder().view,
            getFeedItem()?.context?.let { ActivityResolver.findActivity(it) }
        )
        SearchAdViews.bindEvents(
            controller,
            lifecycleOwner,
            mapOf(
                VideoPlayEvent to { cacheStore?.register(this) },
                VideoStopEvent to {}
            )
        )
    }

    protected val collectedComponents = mutableListOf<CardComponent>()

    private val shareInfo = AdShareInfo(null)

    protected val trackStatusCache = SearchAdEventTracker()

    /**
     * Read and cleared here, but nothing in this class sets a non-null value.
     */
    private var pendingIndex: Int? = null
    final override fun clearPending() {
        pendingIndex = null
    }

    final override fun getPendingIndex(): Int? {
        return pendingIndex
    }

    /**
     * Autoplay is on and BREAK is tracked as false. Because the owner comes from getStateOwner,
     * the base version throws here.
     */
    open fun createCardState(): CardState = CardState(
        lifecycleOwner = getStateOwner(),
        playbackInfo = AdPlaybackInfo(
            autoPlay = true,
            trackedEvents = mapOf(
                TrackedEvent.BREAK to false
            ),
            progressControl = null,
            eventEmitter = null
        )
    )

    /**
     * The base version only calls resetState; overrides call super and then add their components
     * to the list.
     */
    open fun collectComponents(components: MutableList<CardComponent>) {
        resetState()
        AdLogConfig.level
    }

    open fun resetState() {
        throw NullPointerException()
    }

    override fun syncShareFlags() {
    }

    override fun onTrackStatus(extClickLabel: String?) {
    }

    final override fun initialize() {
    }

    override fun onDestroy() {
    }

}
