/*
 * Drives a horizontal effect carousel: it wires a RecyclerView to a carousel layout manager and
 * adapter, then binds each property of a shared state holder to a handler that replaces items,
 * scrolls, shows download progress or toggles the loading view. A selection from state flows into
 * scrollToItem. That method either scrolls through the feed scroll listener or, while the bar is
 * grayed out, pushes into a debounced subject that reports back as an action. Download progress
 * passes through updateProgress and updateSeekBar, which show the pie progress only for a known
 * effect that is not yet at max. Views are looked up lazily with requireView, so the view getters
 * only work once the view exists. The padding helpers share one cached value that is computed on
 * first read.
 */
package app.ui

import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.slideslip.ab.ColorGradientEffectPanelEntrance
import com.ss.android.ugc.slideslip.view.CarouselLayoutManager
import com.ss.android.ugc.tiktok.lite.R
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

// ─── Scene Class ───────────────────────────────────────────

class EffectCarouselScene : BaseFragment2<CameraEffectCarouselStates, CameraEffectCarouselActions>() {

    var pendingIndex: Int = 0
    var scrollOffset = 0
    var isScrollPending = false
    /**
     * Counts notifyThumbnailsLoaded calls on the flag-off path; the thumbnails-loaded action fires
     * only when it reaches exactly 2.
     */
    @Volatile var scrollSettleCount = 0
    var isFirstLoad = false
    /**
     * Written each time initialOffset is read, and compared with an item's x in the relayout
     * handler to tell which half of the screen the item sits in.
     */
    var screenWidth = 0

    // ── Lazy components ─────────────────────────────────────

    val trackingHelper = lazy { ToolSurfaceTracker() }
    val fetchLazy = lazy { ToolsMonitor() }
    val isRtl = lazy { isRtlEnabled() }
    val scaleRatio = lazy { 0.75f }
    /**
     * -1 marks the value as not yet computed; horizontalPadding fills it from initialOffset on
     * first read and keeps it from then on, because nothing resets it.
     */
    var cachedPadding = -1

    val disposables = DisposableBag()

    /**
     * Empty means there is no pinned effect to look for; it is set from FeedPropPinIdProperty and
     * cleared once checkPinnedEffect finds the effect.
     */
    var pinnedEffectId: String = ""
    var pendingScrollPosition: Int = -1

    var selectedPosition = -1
    val effectIdResolver = lazy { EffectProgressResolver() }
    /**
     * Guards the flag-on path of notifyThumbnailsLoaded, so the action fires once even if calls
     * race.
     */
    val hasShownPinned = AtomicBoolean(false)

    // ── Lazy views ──────────────────────────────────────────

    val mediaLazy = lazy { parsePlaceholderMedia() }
    val tabLazy = lazy { EffectThumbnailScene() }
    val carouselLayoutManager = lazy { CarouselLayoutManager(sceneContext) }
    val snapFinderLazy = lazy { SnapFinder() }
    val carouselAdapter = lazy { CarouselAdapter(this) }
    val feedScrollLazy = lazy { CarouselScrollListener2(this) }
    val mobScrollLazy = lazy { CarouselScrollListener(this) }
    val itemTouchListener = lazy { CarouselTouchListener2(this) }
    val pinnedScrollListener = lazy { ScrollListenerBase() }
    val recyclerViewLazy = lazy { requireView().findViewById<RecyclerView>(R.id.carousel_recycler_view) }
    val emptyViewLazy = lazy { requireView().findViewById<View>(R.id.carousel_empty_view) }
    val seekBarLazy = lazy { requireView().findViewById<PieProgressView>(R.id.carousel_progress_view) }
    val loadingViewLazy = lazy { requireView().findViewById<EffectLoadingView>(R.id.carousel_loading_view) }

    // Repeated scroll attempts while the carousel is grayed out are throttled to one event per 3 seconds
    val scrollEvents = EventSubject<Unit>().apply {
            // Debounce emits only after 3 seconds with no further event, so a burst of taps yields
            // a single action at its end; the subscription ends when onDestroyView disposes the
            // bag.
            disposables.add(debounce(3L, TimeUnit.SECONDS).observeOn(ExecutorToSchedulerAdapter.get())
                .subscribe { actions().onGrayOutTouched.invoke() })
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup =
        ViewUtils5.inflate(inflater, R.layout.a_x, container, false) as ViewGroup

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With the flag on, the adapter starts with one placeholder and two empty placeholders;
        // the EffectListProperty binding replaces them wholesale later.
        if (FeatureFlags117.isEnabled()) {
            val holders = listOf(
                EffectPlaceholderHolder.placeholder,
                EmptyEffectPlaceholder(),
                EmptyEffectPlaceholder()
            )
            getAdapter().let {
                it.items.clear()
                it.items.addAll(holders)
                it.notifyDataSetChanged()
            }
        }
    }

    // ── Lifecycle ───────────────────────────────────────────

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        ViewUtils5.applyFlag(getRecyclerView(), 0)
        // The adapter getter returns the same lazy instance that onViewCreated seeded, so those
        // placeholders carry over once it is attached.
        getRecyclerView().layoutManager = getLayoutManager()
        getRecyclerView().adapter = getAdapter()
        // The loading view starts visible; its previous visibility goes to
        // AttachInfoRecomputeHelper together with the new one.
        with(loadingView) {
            val prev = visibility
            visibility = View.VISIBLE
            AttachInfoRecomputeHelper.animate(prev, View.VISIBLE, this)
        }

        val cfg = SlideSlipConfigs.getSlideSlipConfig()

        parentScene?.view?.elevation = if (cfg.recordAboveWhenEmpty) -3.0f else -1.0f

        // Each emission replaces the whole list and triggers a full rebind rather than a diff.
        bindState(
            stateHolder(),
            EffectListProperty
        ) { effects ->
            getAdapter().let {
                it.items.clear()
                it.items.addAll(effects)
                it.notifyDataSetChanged()
            }
        }

        bindState(
            stateHolder(),
            BarRelayoutEventProperty
        ) {
            // Acts only if the item at that position is currently laid out. It scrolls to the item
            // with scrollOffset shifted by half the item's width: plus when the item lies left of
            // screen centre, minus otherwise. Example: scrollOffset 0, width 100, x 50 on a 1080
            // px screen gives offset 50.
            val view = getRecyclerView().layoutManager?.findViewByPosition(it)
            if (view != null) {
                getLayoutManager().scrollToPositionWithOffset(
                    it,
                    if (view.x < screenWidth / 2) {
                        scrollOffset + view.width / 2
                    } else {
                        scrollOffset - view.width / 2
                    }
                )
            }
        }

        bindState(
            stateHolder(),
            BarMarginStateProperty
        ) {
            applyPadding(getRecyclerView())
        }

        bindState(
            stateHolder(),
            SelectEffectProperty2
        ) { selection ->
            scrollToItem(selection.index, selection.item, selection.smooth, selection.notifyClick, selection.report)
        }

        bindState(
            stateHolder(),
            LoadingStateGetter
        ) { loading ->
            ViewUtils5.setVisibility(loadingView, if (loading) View.VISIBLE else View.GONE)
        }

        bindState(
            stateHolder(),
            SelectEffectCheckDownloadedProperty
        ) { download ->
            updateProgress(download.progress, download.effectId)
        }

        bindState(
            stateHolder(),
            ApplyDownloadedEffectSuccessProperty
        ) {
            ViewUtils5.setVisibility(getSeekBar(), View.GONE)
        }

        bindState(
            stateHolder(),
            FeedPropPinIdProperty
        ) {
            this.pinnedEffectId = it
            checkPinnedEffect()
        }

        observeState(
            stateHolder(),
            RecordCenterColorTypeProperty,
            Lifecycle.State.STARTED,
        ) { type ->
            getSeekBar().updateColorType2(type)
        }

        // A single interceptor instance is kept so that removeOnItemTouchListener removes the same
        // object that was added; it is registered only while the bar is grayed out.
        val grayOutTouchInterceptor = GrayOutTouchInterceptor(this)
        observeState(
            stateHolder(),
            BarGrayOutProperty,
            Lifecycle.State.STARTED,
        ) { grayOut ->
            if (grayOut) {
                getRecyclerView().addOnItemTouchListener(grayOutTouchInterceptor)
            } else {
                getRecyclerView().removeOnItemTouchListener(grayOutTouchInterceptor)
            }
        }

        // Snap, scroll and touch listeners are installed only if the experiment check passes, and
        // only after the posted callback runs.
        if (ExperimentConfig.get().enabledCheck.invoke()) {
            HandlerUtils.post(this) {
                setupRecyclerView(getRecyclerView())
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.dispose()
    }

    // ── Setup ───────────────────────────────────────────────

    fun setupRecyclerView(recycler: RecyclerView) {
        // Each call registers the listeners again, so this runs once per RecyclerView.
        snapFinderLazy.value.attach(recycler)

        recycler.addOnScrollListener(getFeedScrollListener())

        recycler.addOnScrollListener(getMobScrollListener())

        if (CompactLayoutSwitch.isEnabled()) {
            recycler.addOnScrollListener(pinnedScrollListener.value)
        }

        recycler.addOnItemTouchListener(itemTouchListener.value)

        recycler.attachTracking("shoot_horizontal_carousel")
    }

    // ── Thumbnails ──────────────────────────────────────────

    fun loadThumbnail(
        imageView: ThumbnailImageView,
        uri: Uri,
        resizeSpec: ImageResizeSpec,
        listener: ImageLoadListener<DecodedImageInfo>
    ) {
        val request = CarouselImageRequests.create(uri, resizeSpec)
        // The same image is already being fetched: load again once that request is done
        if (PendingImageRequests.activeKeys.contains(PendingImageRequests.keyOf(request))) {
            // The retry is queued under the request key and re-enters loadThumbnail with the same
            // arguments, so it checks the active set again and may queue once more.
            PendingImageRequests.waitingCallbacks.getOrPut(PendingImageRequests.keyOf(request)) { ArrayList() }.add {
                loadThumbnail(imageView, uri, resizeSpec, listener)
            }
            return
        }
        val builder = ImageControllers.newBuilder()
        // The view's current controller is handed to the builder before the new controller
        // replaces it.
        builder.oldController = imageView.controller
        builder.imageRequest = request
        builder.controllerListener = listener
        val controller = builder.build()
        imageView.controller = controller
        // With the gradient entrance enabled, the data source is also subscribed with a
        // ThumbnailLoadSubscriber keyed by the uri string, on a direct executor.
        if (ColorGradientEffectPanelEntrance.isEnabled()) {
            val dataSource = controller.dataSource
            if (dataSource is ImageDataSource) {
                dataSource.subscribe(ThumbnailLoadSubscriber(this, uri.toString()), DirectExecutors.get())
            }
        }
    }

    /**
     * In RTL the edge is measured from the right border as screen width minus padding; otherwise
     * it is the padding itself. Then 126 dp in px is added. Example: LTR, padding 504 px, 126 dp
     * as 378 px gives 882.
     */
    fun computeItemEdge(): Int =
        (if (isRtlLayout) ScreenUtils.getScreenWidth(sceneContext) - horizontalPadding else horizontalPadding) +
            DpConverter2.toDp(126).toPx()

    // ── Property getters ────────────────────────────────────

    fun getFeedScrollListener(): CarouselScrollListener2 = feedScrollLazy.value
    fun getMobScrollListener(): CarouselScrollListener = mobScrollLazy.value

    val loadingView: EffectLoadingView get() = loadingViewLazy.value

    fun getLayoutManager(): CarouselLayoutManager = carouselLayoutManager.value
    fun getAdapter(): CarouselAdapter = carouselAdapter.value
    fun getRecyclerView(): RecyclerView = recyclerViewLazy.value

    fun getSeekBar(): PieProgressView = seekBarLazy.value

    val isRtlLayout: Boolean get() = isRtl.value

    fun getScaleRatio(): Float = scaleRatio.value

    fun getEmptyView(): View = emptyViewLazy.value

    // ── Padding computation ──────────────────────────────────

    val initialOffset: Int get() {
        // Half the screen width shifted by 12 dp, rightward in RTL and leftward otherwise.
        // Example: 1080 px wide with 12 dp as 36 px gives 504 in LTR and 576 in RTL.
        screenWidth = ScreenUtils.getScreenWidth(sceneContext)
        return screenWidth / 2 +
            if (isRtlLayout) DpConverter2.toDp(12).toPx() else -DpConverter2.toDp(12).toPx()
    }

    val horizontalPadding: Int get() {
        if (cachedPadding == -1) {
            cachedPadding = initialOffset
        }
        return cachedPadding
    }

    // ── Visible indices ─────────────────────────────────────

    fun getVisibleIndices(): Iterable<Int> {
        // Scans four positions past each visible edge, clamped to 0 and itemCount, and keeps only
        // positions whose view holder exists and is on screen.
        val from = maxOf(0, getLayoutManager().findFirstVisibleItemPosition() - 4)
        val to = minOf(getAdapter().itemCount, getLayoutManager().findLastVisibleItemPosition() + 4)
        // The leading item only counts when fully shown; the rest need at least 15% of their width visible
        var isFirst = true
        return (from..to).filter { pos ->
            val itemView = getRecyclerView().findViewHolderForAdapterPosition(pos)?.itemView ?: return@filter false
            val rect = Rect()
            if (!itemView.getGlobalVisibleRect(rect)) return@filter false
            val width = itemView.width.toFloat()
            // Visible width is capped at the view width, so the ratio never exceeds 1. Example: a
            // 200 px item showing 40 px gives 0.2.
            val visibleRatio = minOf(rect.right - rect.left, width.toInt()) / width
            // isFirst flips only after a candidate passes this check, so every partly visible item
            // is dropped until the first fully visible one.
            if (isFirst && visibleRatio < 1.0f) return@filter false
            isFirst = false
            visibleRatio >= 0.15f
        }
    }

    fun notifyThumbnailsLoaded() {
        // Flag off: the action fires on the second call only. Flag on: it fires on the first call
        // only.
        if (!FlagHolder64.value) {
            scrollSettleCount++
            if (scrollSettleCount == 2) {
                actions().thumbnailsLoaded.invoke()
            }
        } else if (hasShownPinned.compareAndSet(false, true)) {
            actions().thumbnailsLoaded.invoke()
        }
    }

    // ── Smooth scroll ───────────────────────────────────────

    fun scrollToItem(index: Int, item: CarouselItem, fromClick: Boolean, selected: Boolean, stopEvent: Boolean) {
        // While grayed out, nothing scrolls and no click is reported; the attempt only feeds the
        // debounced scrollEvents.
        if (stateHolder().state.grayOut) {
            scrollEvents.onNext(Unit)
            return
        }

        // NullSlipEffect items skip scrolling but can still be reported as clicked below.
        if (item !is NullSlipEffect) {
            if (fromClick) {
                getFeedScrollListener().smoothScrollToItem(getRecyclerView(), index)
            } else {
                getFeedScrollListener().scrollToItem(getRecyclerView(), index)
                val mobScrollListener = getMobScrollListener()
                StructuredLog.log(LogScope.DEFAULT, "CarouselViewMobScrollListener", "scrollToPosition, $index")
                // updateSeekBar reads this position to decide whether a locked download belongs to
                // the item scrolled to.
                mobScrollListener.scrollPosition = index
            }
            // Set on every non-null item, whichever scroll path was taken.
            getMobScrollListener().reportEnabled = stopEvent
        }

        if (selected) {
            actions().onEffectClicked.invoke(item, index)
            return
        }
    }

    // ── Pinned effect ───────────────────────────────────────

    fun checkPinnedEffect() {
        // With no pinned id, the visible indices are reported at once.
        if (pinnedEffectId.isBlank()) {
            actions().visibleIndicesChange.invoke(getVisibleIndices())
            return
        }
        // Only adapter positions 0 to 8 are searched. If the pinned effect is not among them,
        // nothing is reported and the id stays set until the next FeedPropPinIdProperty emission
        // calls this again.
        val idx = (0..8).firstOrNull { i ->
            val resolved = getAdapter().getItem(i)?.let { EffectItemMapper.toEffect(it) }
            resolved?.effectId == pinnedEffectId
        }
        if (idx != null) {
            log(
                "CameraEffectCarouselScene",
                "have feedPropPinId = $pinnedEffectId, visibilityList container"
            )
            actions().visibleIndicesChange.invoke(getVisibleIndices())
            // Clearing the id makes later calls take the blank path.
            pinnedEffectId = ""
        }
    }

    fun updateSeekBar(progress: Int, effectId: String?, locked: Boolean) {
        // When locked, the progress shows only if effectId matches the effect at the mob
        // listener's scrollPosition; when unlocked, any non-null id passes.
        val lockOk = if (locked) {
            val scrollPos = getMobScrollListener().scrollPosition
            val item = getAdapter().getItem(scrollPos)
            val id = item?.let { EffectItemMapper.toEffect(it) }?.effectId
            id == effectId
        } else true
        // Progress equal to maxProgress hides the view, as does a null id.
        if (effectId != null && lockOk && progress != getSeekBar().maxProgress) {
            ViewUtils5.setVisibility(getSeekBar(), View.VISIBLE)
            getSeekBar().setProgress(progress)
        } else {
            ViewUtils5.setVisibility(getSeekBar(), View.GONE)
        }
    }

    fun updateProgress(progress: Int, effectId: String?) {
        // Negative progress hides the view. Otherwise the resolver's indexOf result goes to
        // updateSeekBar as the progress value, unlocked.
        if (progress >= 0) {
            val pos = effectIdResolver.value.indexOf(progress, effectId, false)
            updateSeekBar(pos, effectId, false)
        } else {
            ViewUtils5.setVisibility(getSeekBar(), View.GONE)
        }
    }

    // ── Padding helper ──────────────────────────────────────

    fun applyPadding(recycler: RecyclerView) {
        // The start side gets horizontalPadding minus 42 dp and the end side a fixed 84 dp; RTL
        // swaps the sides. Example: padding 504 px with 42 dp as 126 px gives 378 px on the start
        // side.
        if (isRtlLayout) {
            recycler.setPadding(
                DpConverter2.toDp(84).toPx(), 0,
                horizontalPadding - DpConverter2.toDp(42).toPx(), 0
            )
        } else {
            recycler.setPadding(
                horizontalPadding - DpConverter2.toDp(42).toPx(), 0,
                DpConverter2.toDp(84).toPx(), 0
            )
        }
    }
}
