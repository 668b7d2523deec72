/*
 * Adapts a dynamic search card to the auto-play interfaces. It finds the card's first visible
 * player view breadth-first and caches it in playerHandle. Play, pause, resume and stop then go to
 * that player, to controller once fallbackPlay is set, or to BroadcastCardLifecycle. For
 * search-live cards with AutoPlayConfig2 enabled, a DynamicScrollTracker created in bind plays the
 * card's players one after another and takes over resume and stop. onAttach and onDetach register
 * and unregister the EventBus subscription, the JS events and the scroll listener in matching
 * pairs.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.aweme.ab.EcSearchAutoPlayConfig
import com.ss.android.ugc.aweme.discover.mixfeed.DynamicPatch
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.search.lynx.core.ui.viewholder.DynamicViewHolder
import com.ss.android.ugc.tiktok.lite.R
import java.util.ArrayDeque
import java.util.concurrent.CopyOnWriteArrayList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * 动态卡片播放器 / Play-session controller for interactive video cards inside the search feed.
 */
class DynamicCardPlayer(
    val state: DynamicViewState,
) : AutoPlayable, PlayPriority, PlayerHandle, ViewHolderVisibility, EventObserver, DynamicViewLifecycle {

    /**
     * Created in bind only for search-live cards with AutoPlayConfig2 enabled and null otherwise,
     * which is why every tracker path goes through ?.let or a null check.
     */
    var scroller: DynamicScrollTracker? = null
    /**
     * Holds the cached result of findPlayable; getCurrentPlayable refreshes it when the view's
     * window is GONE.
     */
    var playerHandle: PlayerHandle? = null

    /**
     * Copied from the patch's isAutoplay each time a playable is found, in bind or on a matching
     * media-view event.
     */
    var autoPlayEnabled = false
    /**
     * Set to true only by findPlayable, on a tagged view. From then on, play, pause, isPlaying and
     * isAutoPlayable are handed to controller.
     */
    var fallbackPlay = false
    /**
     * True when the card schema contains the search_preserve_autoplay substring; it makes
     * isAutoPlayable and reload return true.
     */
    var search_preserve_autoplay = false

    /**
     * Each listener gets onPlayEnded when a card_play_completed event matches this card's
     * container.
     */
    val listeners: MutableList<CardEventListener> = CopyOnWriteArrayList()

    /**
     * Both lazy delegates throw on first access if the card state's value is null at that moment,
     * and they keep that first value afterwards.
     */
    val viewHolder: DynamicViewHolder by lazy { state.cardState.viewHolder!! }
    val controller: DynamicViewCallbacks by lazy { state.cardState.controller!! }

    private val playPriority: PlayPriority by lazy {
        DynamicPlayPriority(this)
    }

    // ── DynamicViewLifecycle ──────────────────────────────────────────────────

    override fun onAttach() {
        val host = ViewHostFinder.findHost(viewHolder.itemView, null, 3)
        // The host lookup is optional; when no host is found, controller is not attached to one.
        if (host != null) {
            controller.attachHost(host)
        }
        EventBus.getDefault().LJIJJ(this)
        JsEventCenter.register("js_event_ecom_card_chunk_response_event", this)
        // Completion events are subscribed only when the schema resolves to true, and onDetach
        // repeats the same check before unregistering.
        if (AttributeScopeResolver.resolve(DynamicStateAccessors.getCardSchema(state)) == true) {
            JsEventCenter.register("card_play_completed", this)
        }
        // Restores the scroll listener that onDetach removed, provided a tracker and its
        // RecyclerView exist.
        scroller?.let { it.recyclerView?.addOnScrollListener(it.scrollListener) }
    }

    override fun onDetach() {
        controller.detachHost()
        EventBus.getDefault().LJJI(this)
        JsEventCenter.unregister("js_event_ecom_card_chunk_response_event", this)
        if (AttributeScopeResolver.resolve(DynamicStateAccessors.getCardSchema(state)) == true) {
            JsEventCenter.unregister("card_play_completed", this)
        }
        scroller?.let { it.recyclerView?.removeOnScrollListener(it.scrollListener) }
        // Ending the job lets the next scroll or playNext launch a fresh one after the card is
        // attached again.
        scroller?.let {
            it.scrollJob?.LIZ(null)
            it.scrollJob = null
        }
    }

    override fun onDestroy() {}

    // ── AutoPlayable ──────────────────────────────────────────────────────────

    override fun bind() {
        val schema = DynamicStateAccessors.getCardSchema(state)
        // A plain, case-sensitive substring test on the schema string.
        search_preserve_autoplay = schema != null && schema.contains("search_preserve_autoplay", false)
        val itemView = viewHolder.itemView
        // Besides returning the result, findPlayable stores the found player in playerHandle or
        // sets fallbackPlay.
        if (findPlayable(itemView)) {
            if (getCurrentPlayable() is BaseAnchorView) {
                (state.scope.searchParams())?.coverType = "live_cover"
                (getCurrentPlayable() as BaseAnchorView).bindDataProvider(
                    state.extra.getPlayParam(),
                    state.scope.searchParams()
                )
            }
            val patch: DynamicPatch? = DynamicStateAccessors.getPatch(state)
            autoPlayEnabled = patch != null && patch.isAutoplay
        } else {
            // When no playable is found, the stale handle is cleared, so later calls fall back to
            // itemView or return early.
            playerHandle = null
        }
        if (OriginTypeIds.isSearchLiveOriginType(
                DynamicStateAccessors.getPatch(state),
                EcSearchAutoPlayConfig.getModel()?.originType
            ) &&
            AutoPlayConfig2.isEnabled() &&
            scroller == null
        ) {
            // Created only once; later binds keep the existing tracker.
            val tracker = DynamicScrollTracker(itemView)
            scroller = tracker
            tracker.attachScroller()
        }
    }

    override fun bindData(card: Aweme, picupParam: PlayParam) {
        BroadcastCardLifecycle.bind(this, card, picupParam)
    }

    /**
     * Falls back to the whole item view when no player is cached.
     */
    override fun getPlayView(): View = getCurrentPlayable()?.getPlayView()
        ?: viewHolder.itemView

    override fun getItemView(): View = viewHolder.itemView
    override fun isAutoPlayEnabled() = autoPlayEnabled
    override fun isAutoPlayForced() = false
    override fun isAutoPlayable(): Boolean {
        // The order matters. The schema flag wins first, then fallback mode defers to controller,
        // then a schema override applies, and only then comes a fresh search, which also updates
        // playerHandle.
        if (search_preserve_autoplay) return true
        if (fallbackPlay) return controller.isAutoPlayable()
        return OriginTypeIds.autoPlayOverride(DynamicStateAccessors.getCardSchema(state))
            ?: findPlayable(viewHolder.itemView)
    }
    override fun getPlaybackState(): ActiveHandle = BroadcastCardLifecycle.getPlaybackState(this)
    override fun getVisibleRatio(): Double {
        if (getCurrentPlayable() is View) {
            val loc = IntArray(2)
            (getCurrentPlayable() as View).getLocationOnScreen(loc)
            val h = (getCurrentPlayable() as View).height
            // Measures only how much of the view lies above the bottom of the screen. For example,
            // a screen of 2000, a top of 1600 and a height of 800 give 400 / 800 = 0.5. A view
            // starting below the screen gives a negative value, and the result is capped at 1.
            val visible = (ScreenUtils.getScreenHeight(viewHolder.itemView.context) - loc[1]).toDouble() / h
            return if (visible > 1) 1.0 else visible
        }
        return 0.0
    }
    override fun getDetectView(): View? = null
    override fun isPlaying() = if (fallbackPlay) controller.isPlaying() else getCurrentPlayable()?.isPlaying() ?: false
    override fun getPreload(): PreloadPlayer? = null
    override fun canPlay() = true
    override fun isPlayable() = true
    override fun getPriority(): PlayPriority = playPriority

    // ── PlayerHandle ──────────────────────────────────────────────────────────

    override fun play(delayMs: Long, mediaRatio: ItemUpdateParams?) {
        // Fallback mode always uses a fixed 150 ms delay and ignores delayMs.
        if (fallbackPlay) controller.play(150L, null)
        else BroadcastCardLifecycle.play(this, delayMs)
        // The container gets ON_PLAY_START after the play request, whichever path handled it.
        if (AttributeScopeResolver.resolve(DynamicStateAccessors.getCardSchema(state)) == true) {
            DynamicStateAccessors.getCardContainer(state)?.sendEvent(PlayEventType.ON_PLAY_START, null)
        }
    }
    override fun pause() {
        if (fallbackPlay) controller.pause()
        else BroadcastCardLifecycle.pause(this)
        if (AttributeScopeResolver.resolve(DynamicStateAccessors.getCardSchema(state)) == true) {
            DynamicStateAccessors.getCardContainer(state)?.sendEvent(PlayEventType.ON_PLAY_STOP, null)
        }
    }
    override fun resume() {
        // Cards driven by the scroll tracker stop all of their players at once
        if (AutoPlayConfig2.isEnabled() &&
            OriginTypeIds.isSearchLiveOriginType(
                DynamicStateAccessors.getPatch(state),
                EcSearchAutoPlayConfig.getModel()?.originType
            )
        ) {
            // Setting skipAutoPlay first keeps scrolls from launching a new job once releaseAll
            // has cleared the current one.
            scroller?.let {
                it.skipAutoPlay = true
                it.releaseAll()
                // An empty queue leaves nothing for selectNextPlayer to pick until playNext
                // collects players again.
                it.playQueue.clear()
            }
            return
        }
        val playable = getCurrentPlayable() ?: return
        if (playable is SearchVideoHolder2) playable.resumeVideo()
        else playable.resume()
    }
    override fun stop() {
        if (OriginTypeIds.isSearchLiveOriginType(
                DynamicStateAccessors.getPatch(state),
                EcSearchAutoPlayConfig.getModel()?.originType
            ) &&
            AutoPlayConfig2.isEnabled()
        ) {
            val tracker = scroller
            // The sequence restarts only while auto-play is skipped, that is, before the first
            // playNext or after resume has released everything; a sequence that is already running
            // is left alone.
            if (tracker != null && tracker.skipAutoPlay) {
                // The job is cancelled first because playNext only launches a new one when
                // scrollJob is null.
                tracker.scrollJob?.LIZ(null)
                tracker.scrollJob = null
                tracker.playNext()
            }
        } else {
            val playable = getCurrentPlayable() ?: return
            // Video holders are started here rather than stopped. If DynamicPlayGate refuses the
            // card schema, DO_NOTHING is applied instead.
            if (playable is SearchVideoHolder2) {
                if (!DynamicPlayGate.canStart(DynamicStateAccessors.getCardSchema(state))) {
                    playable.applyAction(PlayAction.DO_NOTHING)
                    return
                }
                playable.startPlay()
                return
            }
            playable.stop()
        }
    }

    // ── EventBus / JS events ──────────────────────────────────────────────────

    @EventSubscribe(threadMode = ThreadMode.MAIN)
    fun onSearchMediaViewCreateEvent(event: SearchMediaViewCreateEvent) {
        // Only a card that still has no player reacts; once a player is cached, the event is
        // ignored.
        if (getCurrentPlayable() != null) return
        val ssrData = state.ssrInfo.getLocalExtra() ?: return
        val sessionId = ssrData["sessionid"]
        // The session id in the SSR extra must be an Int equal to the event's id; a missing value
        // or any other type makes the card ignore the event.
        if (sessionId !is Int || event.sessionId != sessionId) return
        // Repeats the discovery done in bind, so a player view created after binding can still be
        // picked up.
        if (!findPlayable(viewHolder.itemView)) {
            playerHandle = null
            return
        }
        if (getCurrentPlayable() is BaseAnchorView) {
            (state.scope.searchParams())?.coverType = "live_cover"
            (getCurrentPlayable() as BaseAnchorView).bindDataProvider(
                state.extra.getPlayParam(),
                state.scope.searchParams()
            )
        }
        val patch: DynamicPatch? = DynamicStateAccessors.getPatch(state)
        autoPlayEnabled = patch != null && patch.isAutoplay
    }

    override fun onJsEvent(event: JsEvent) {
        val name = event.name
        if (name == "js_event_ecom_card_chunk_response_event") {
            // A chunk response can change the card's content, so the tracker queue is rebuilt from
            // the item view.
            scroller?.collectPlayables(viewHolder.itemView)
        } else if (name == "card_play_completed" &&
            AttributeScopeResolver.resolve(DynamicStateAccessors.getCardSchema(state)) == true
        ) {
            val params = event.params
            val json: JSONObject? = if (params != null) JsonConverter.toJson(params) else null
            val containerId = DynamicStateAccessors.getCardContainer(state)?.config?.containerId
            // Both ids are compared as strings, and a missing or empty id on either side counts as
            // no match.
            val eventContainerId = json?.optString("containerId")
            // Only react to completions reported for this card's own container
            if (!containerId.isNullOrEmpty() && !eventContainerId.isNullOrEmpty() && containerId == eventContainerId) {
                // The container gets ON_PLAY_COMPLETE before any listener runs.
                DynamicStateAccessors.getCardContainer(state)?.sendEvent(PlayEventType.ON_PLAY_COMPLETE, null)
                for (listener in listeners) {
                    listener.onPlayEnded()
                }
            }
        }
    }

    /**
     * Both registration methods add in the same way, and only when the schema resolves to true.
     * The list accepts duplicates, so a callback registered twice is notified twice.
     */
    override fun registerEventListener(callback: AutoPlayNextTask) {
        if (AttributeScopeResolver.resolve(DynamicStateAccessors.getCardSchema(state)) == true) {
            listeners.add(callback)
        }
    }

    override fun addEventListener(event: AutoPlayNextTask) {
        if (AttributeScopeResolver.resolve(DynamicStateAccessors.getCardSchema(state)) == true) {
            listeners.add(event)
        }
    }

    // ── Helpers ───────────────────────────────────────────────────────────────

    /** Breadth-first search for the first visible playable child view. */
    fun findPlayable(view: View): Boolean {
        val schema = DynamicStateAccessors.getCardSchema(state)
        // The schema flag turns discovery off entirely, leaving playerHandle and fallbackPlay as
        // they were.
        if (schema != null && schema.contains("skip_find_auto_play_view=1", false)) {
            return false
        }
        val queue = ArrayDeque<View>()
        queue.addLast(view)
        while (queue.isNotEmpty()) {
            val first = queue.first
            if (first is ViewGroup) {
                for (i in 0 until first.childCount) {
                    // Within one level, children are tried in index order. For each child,
                    // BaseAnchorView is checked before SearchVideoHolder2, which is checked before
                    // the R.id.omc tag.
                    if (first.getChildAt(i).visibility == View.VISIBLE) {
                        if (first.getChildAt(i) is BaseAnchorView) {
                            playerHandle = first.getChildAt(i) as BaseAnchorView
                            return true
                        }
                        if (first.getChildAt(i) is SearchVideoHolder2) {
                            playerHandle = first.getChildAt(i) as SearchVideoHolder2
                            return true
                        }
                        // A view tagged with Unit under R.id.omc switches the card to
                        // controller-driven playback without setting playerHandle.
                        if (first.getChildAt(i).getTag(R.id.omc) == Unit) {
                            fallbackPlay = true
                            return true
                        }
                        queue.addLast(first.getChildAt(i))
                    }
                }
            }
            // The head is removed after its children are queued, which keeps breadth-first order,
            // so the shallowest match wins.
            queue.pollFirst()
        }
        // A miss leaves playerHandle unchanged; callers that need it cleared do that themselves.
        return false
    }

    fun getCurrentPlayable(): PlayerHandle? {
        val handle = playerHandle
        // Searches again when the cached player's window is GONE. The result is ignored, so a
        // failed search keeps the old handle.
        if (handle is View && handle.windowVisibility == View.GONE) {
            findPlayable(viewHolder.itemView)
        }
        // Every call pushes the current handle to the card state, even when it has not changed.
        state.cardState.updatePlayable(playerHandle)
        return playerHandle
    }

    // ── Stubbed / passthrough ─────────────────────────────────────────────────

    override fun onEnd() { getCurrentPlayable()?.onEnd() }
    override fun onBufferingEnd(mediaRatio: ItemUpdateParams?) {}
    override fun release() {}
    @PlayViewApi
    override fun getContainerView(): View = PlayableHandle.containerViewOf(this)
    /**
     * Reload is reported exactly when the schema asked to preserve autoplay.
     */
    override fun reload() = search_preserve_autoplay
    override fun onResume() { getCurrentPlayable()?.onResume() }
    override fun onPrepare() {}
    override fun onUnbind() {}
    override fun setPlayMetrics(playMetrics: PlayMetrics) {}
    override fun getDebugId(): String = PlayableHandle.debugIdOf(this)
    override fun getInstanceId() = hashCode()
    override fun setPlayableLifecycleListener(listener: PlaybackCallback3) {}
    override fun getPlayingOverride(): Boolean? = null
    override fun createStateHolder(): ActiveHandle = DefaultActiveHandle()
}
