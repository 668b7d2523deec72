/*
 * Shows album media in a selectable grid and switches between that grid and a no-media-permission
 * view as permission changes. onCreateView inflates one of two layouts, binds the RecyclerView and
 * views, and calls updatePermissionView. onActivityCreated builds and configures
 * MvImageChooseAdapter with a grid layout manager. setMediaList later passes items to that adapter
 * and shows or hides the empty text. onResume and onVisibilityChanged re-run updatePermissionView
 * so the screen follows permission changes made elsewhere; onCreateView must run first, since the
 * other methods dereference contentView and recyclerView with !!.
 */
package app.ui

import Y.ACListenerS126S0100000_7
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.bytedance.scene.Scene
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.ChooseMediaExtensionKt
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel
import com.ss.android.ugc.aweme.shortvideo.util.performance.OpenAlbumPanelPerformanceMonitor
import com.ss.android.ugc.aweme.widgetcompat.WrapGridLayoutManager
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS564S0100000_2

/**
 * Album image/video selection fragment
 */
class AlbumFragment : ChooseAllFragment(), ChooseAiContentListener {
    /** Empty prompt text, inflated alongside noImageStub in no-image mode. */
    var emptyText: TextView? = null

    /** ViewStub of "no image" style layout; inflated only when needed. */
    var noImageStub: ViewStub? = null

    /**
     * Passed to the adapter's setSelectionEnabled when the adapter is built; onPageHidden clears
     * it and also disables selection on an existing adapter.
     */
    var needsRefresh = false

    /** Button of the no-media-permission view; receives [permissionClickListener]. */
    var permissionView: View? = null

    /** Click listener for the permission button. */
    var permissionClickListener: View.OnClickListener? = null

    /**
     * Click listener for the secondary action view or button in the optimized permission layouts;
     * it is attached in updatePermissionView and may be null.
     */
    var actionListener: ACListenerS126S0100000_7? = null

    /**
     * onResume runs this instead of the optional reload, but only when permission is fully
     * granted; onResume does not clear it.
     */
    var pendingAction: PermissionGrantedAction? = null

    /** Whether the permission placeholder image still has to be set. */
    var showPlaceholder = true

    /**
     * The pending flag is set before the refresh action is dispatched to the choose-media host.
     */
    override fun refreshAiContent() {
        aiContentRefreshPending = true
        ChooseMediaExtensionKt.dispatchToChooseMedia(this, AiContentRefreshAction)
    }

    /**
     * In the full layout, onCreateView already binds loadingView, so nothing happens. In the
     * no-image layout the stub is inflated once; the null check matters because a ViewStub cannot
     * be inflated a second time.
     */
    override fun ensureLoadingViewInflated() {
        if (loadingView == null) {
            val stub = loadingStub
            if (stub != null) {
                stub.inflate()
                // Relies on onCreateView having set contentView.
                loadingView = contentView!!.findViewById(R.id.k05)
            }
        }
    }

    /**
     * Without permission, only the permission view is shown. With permission, it is hidden and
     * then either pendingAction runs or, if the reload-on-resume switch is on, load state 1009 is
     * set.
     */
    override fun onResume() {
        super.onResume()
        val granted = permissionStatus.isGranted()
        if (!granted) {
            updatePermissionView(false, false)
            return
        }
        updatePermissionView(true, false)
        // A partial grant (isGranted true, isFullyGranted false) skips the pending action and
        // falls through to the optional reload.
        if (pendingAction != null && permissionStatus.isFullyGranted()) {
            pendingAction?.invoke()
            return
        }
        if (NoMediaPermissionUiStyle.reloadOnResumeEnabled()) {
            setLoadState(1009)
        }
    }

    override fun onVisibilityChanged(isVisible: Boolean) {
        super.onVisibilityChanged(isVisible)
        if (isVisible) {
            // Re-syncs the permission view each time the page becomes visible; true is passed as
            // the flag that is forwarded to placeholderController.updateState.
            updatePermissionView(permissionStatus.isGranted(), true)
        }
    }

    override fun onPageHidden(shouldPreloadOnly: Boolean) {
        needsRefresh = false
        mediaAdapter?.setSelectionEnabled(false)
    }

    /** Sets the click listener of the permission button. */
    fun setPermissionClickListener(listener: View.OnClickListener) {
        // Stored so updatePermissionView can attach the listener to a button that is looked up
        // later; applied right away if the button already exists.
        permissionClickListener = listener
        permissionView?.let { ViewHelpers.setClickListener(listener, it) }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The adapter is fully configured before it is attached to the RecyclerView below.
        mediaAdapter = MvImageChooseAdapter(
            lifecycleScope,
            FragmentContexts.contextOf(this),
            spanCount,
            AspectRatioMapper.map(aspectRatioSource),
            4,
            performanceTracking,
        ).apply {
            mediaFilter = mediaFilterField
            livePhotoSyncManager = livePhotoSync
            // An initialMediaMode of -1 leaves the adapter's own mode unchanged.
            if (initialMediaMode != -1) setMediaMode(initialMediaMode, false)
            mediaType = this@AlbumFragment.mediaType
            setupBinders(aspectRatioSource)
            selectionManager = this@AlbumFragment.selectionManager
            setSelectionEnabled(this@AlbumFragment.needsRefresh)
            setFooters(this@AlbumFragment.footers)
            isLongPressEnabled = longPressEnabled
            selectedIdCollector?.let { setSelectionCollector(it) }
            setItemConfig(this@AlbumFragment.itemConfig)
            livePhotoRegistry?.let { setLivePhotoSync(it) }
            fragment = MediaItemClickHandler(this@AlbumFragment)
        }
        // Grid with spanCount columns; the initial prefetch count equals one row of items.
        val layoutManager = WrapGridLayoutManager(null, spanCount)
        layoutManager.spanLookup = MediaSpanSizeLookup(this, layoutManager, 0)
        layoutManager.initialPrefetchItemCount = spanCount
        recyclerView!!.apply {
            setHasFixedSize(true)
            // Item animations are off. Fixed size is declared, so adapter content changes do not
            // resize the RecyclerView itself.
            this.itemAnimator = null
            this.layoutManager = layoutManager
            addItemDecoration(ColumnEdgeDecoration(spanCount, itemSpacing, true))
            // The adapter gets a back-reference to the RecyclerView before it becomes its adapter.
            mediaAdapter!!.recyclerView = this
            adapter = mediaAdapter
        }
        // Previously selected ids are restored into the adapter only when this option is enabled.
        if (restoreHeadersEnabled) {
            mediaAdapter!!.restoreSelectedIds(restoredIds)
        }
        mediaAdapter?.let {
            it.maxSelectCount = maxSelectCount
            it.isEmptyText = isCarouselEnabled()
            it.setItemSize(shootWayCount, shootWayCount2)
            // The selected-id list and media loader are reset to null each time the adapter is
            // created.
            it.selectedIdList = null
            it.mediaLoader = null
        }
        if (!TextUtils.isEmpty(null)) {
            ViewHelpers.setVisibility(emptyHint, 0)
            emptyHint.setText(null)
        } else {
            ViewHelpers.setVisibility(emptyHint, 8)
        }
        // Starts in the loading state until setMediaList delivers items.
        showLoading(1009)
    }

    /**
     * Sets load state 1009 on every batch. An empty list shows the empty text and ends performance
     * tracking; a non-empty list hides the text. Complete fetches use setData and partial ones use
     * setDataAsync.
     */
    override fun setMediaList(items: List<TikTokMediaModel>, isFetchComplete: Boolean) {
        setLoadState(1009)
        if (items.isEmpty()) {
            // In the full layout, emptyText is already bound and noImageStub is null, so only the
            // no-image layout inflates here. Once inflated, the non-null emptyText prevents a
            // second inflate.
            if (emptyText == null && noImageStub != null) {
                noImageStub!!.inflate()
                emptyText = contentView!!.findViewById(R.id.oov)
            }
            emptyText?.let { ViewHelpers.setVisibility(it, 0) }
            emptyText?.setText(R.string.khe)

            if (performanceTracking) {
                ShortVideoHolder.end(
                    OpenAlbumPanelPerformanceMonitor,
                    "imageLoaded"
                )
                // Cleared so the monitor records the imageLoaded stage only once, even if later
                // batches are empty too.
                performanceTracking = false
            }
        } else {
            emptyText?.let { ViewHelpers.setVisibility(it, 8) }
        }

        if (isFetchComplete) {
            mediaAdapter!!.setData(items)
        } else {
            mediaAdapter!!.setDataAsync(items)
        }
        // When the green-screen picker gate is on and mediaType is 3 or 4, the list scrolls to the
        // item chosen by GreenScreenMediaPredicate.
        val greenScreenEnabled = GreenScreenPickerGate.isGreenScreenPickerEnabled()
        val isGreenScreenMode = greenScreenEnabled && (mediaType == 3 || mediaType == 4)
        if (isGreenScreenMode) {
            RecyclerViewScrollHelper.scrollToPosition(items, GreenScreenMediaPredicate, recyclerView)
        }
    }

    /** Shows either the media grid or the no-media-permission view. */
    fun updatePermissionView(grantStatus: Boolean, isResumed: Boolean) {
        // Does nothing until onCreateView has set contentView.
        val root = contentView ?: return
        // The stub is found only until its first inflate, so the layout is chosen on the first
        // call. bhd is used when optimization is off or neither style switch is on; dark mode wins
        // over fallback when both switches are on.
        val stub = root.findViewById<ViewStub>(R.id.view_stub_no_media_permission)
        stub?.let {
            val layout = if (!PhotoSelectPermissionHelper.isOptimizeEnabled()) R.layout.bhd
            else if (NoMediaPermissionUiStyle.darkModeEnabled()) R.layout.bhf
            else if (NoMediaPermissionUiStyle.fallbackModeEnabled()) R.layout.bhe
            else R.layout.bhd
            it.layoutResource = layout
            it.inflate()
        }

        val loadingContainer = root.findViewById<ViewGroup>(R.id.oos)
        val formalContainer = root.findViewById<ViewGroup>(R.id.j1l)
        // If the permission container is absent, the method returns without requesting layout.
        if (loadingContainer == null) return

        // Granted: the permission container becomes GONE (8), the grid container VISIBLE (0), and
        // the mask is hidden.
        if (grantStatus) {
            ViewHelpers.setGroupVisibility(8, loadingContainer)
            ViewHelpers.setGroupVisibility(0, formalContainer)
            placeholderController.updateState(true, isResumed)
            placeholderController.setMaskShown(false)
        } else {
            // When the mask is to be skipped, the grid stays visible even without permission.
            if (!MediaPickerHelper.shouldSkipPermissionMask()) {
                ViewHelpers.setGroupVisibility(0, loadingContainer)
                ViewHelpers.setGroupVisibility(8, formalContainer)

                // This matches the condition under which bhf or bhe is picked above; otherwise the
                // bhd-style views are filled in by hand.
                val hasOptimize = PhotoSelectPermissionHelper.isOptimizeEnabled() &&
                        (NoMediaPermissionUiStyle.fallbackModeEnabled() || NoMediaPermissionUiStyle.darkModeEnabled())

                if (!hasOptimize) {
                    val iconView = root.findViewById<ImageView>(R.id.puq)
                    val textView = root.findViewById<TextView>(R.id.yan)
                    val subtitle = root.findViewById<TextView>(R.id.yao)

                    // Dark mode recolours the title and subtitle from theme attributes resolved
                    // against the fragment context.
                    if (needDarkMode() && FragmentContexts.contextOf(this) != null) {
                        FragmentContexts.contextOf(this)?.let { ctx ->
                            ThemeAttrResolver2.resolveColor(R.attr.bw, ctx)?.let { textView.setTextColor(it) }
                        }
                        FragmentContexts.contextOf(this)?.let { ctx ->
                            ThemeAttrResolver2.resolveColor(R.attr.e6, ctx)?.let { subtitle.setTextColor(it) }
                        }
                    }

                    // Both branches build the same drawable resource; dark mode builds it through
                    // a ContextThemeWrapper with style x2 so its theme attributes resolve against
                    // that style. It is null when there is no context.
                    val drawable: Drawable? = if (FragmentContexts.contextOf(this) != null) {
                        if (needDarkMode()) {
                            DrawableBuilder().apply { drawableRes = R.drawable.qf }.build(
                                ContextThemeWrapper(
                                    FragmentContexts.contextOf(this),
                                    R.style.x2
                                )
                            )
                        } else {
                            DrawableBuilder().apply { drawableRes = R.drawable.qf }
                                .build(requireNotNull(FragmentContexts.contextOf(this)))
                        }
                    } else null

                    // Looked up on every call and stored, so a later setPermissionClickListener
                    // can attach to the same view.
                    permissionView = root.findViewById(R.id.smj)
                    permissionView?.let { ViewHelpers.setClickListener(permissionClickListener, it) }
                    updatePermissionButtons()

                    // The image is set only on the first pass through this branch; later calls
                    // rebuild the drawable but do not apply it.
                    if (showPlaceholder) {
                        showPlaceholder = false
                        iconView.setImageDrawable(drawable)
                    }
                } else if (NoMediaPermissionUiStyle.darkModeEnabled() || NoMediaPermissionUiStyle.fallbackModeEnabled()) {
                    // Flag 1 selects button variant 0. Flag 2 selects variant 1 and registers a
                    // variant-change listener. Any other value leaves the button as it is.
                    val cursorKey = NoMediaPermissionOptimizeHolder.getOptimizeFlag()
                    val permissionButton = root.findViewById<PermissionButton>(R.id.smj)
                    ViewHelpers.setButtonClickListener(permissionButton, permissionClickListener)
                    when (cursorKey) {
                        1 -> {
                            permissionButton.setButtonVariant(0)
                        }

                        2 -> {
                            permissionButton.setButtonVariant(1)
                            permissionButton.setOnVariantChangedListener(AwS564S0100000_2(this, 78))
                        }
                    }

                    if (needDarkMode()) {
                        // The background is built from theme attribute dr against the activity,
                        // and requireActivity throws if the fragment is detached.
                        val builder = GradientDrawableBuilder().apply {
                            color = R.attr.dr
                        }
                        loadingContainer.background = builder.build(requireActivity())
                        (root.findViewById<View>(R.id.yan) as? TuxTextView)?.setTextColorRes(R.attr.e5)
                        if (NoMediaPermissionUiStyle.darkModeEnabled()) {
                            (root.findViewById<View>(R.id.smo) as? TuxTextView)?.setTextColorRes(R.attr.e5)
                            (root.findViewById<View>(R.id.smm) as? TuxIconView)?.setTintColorRes(R.attr.e5)
                        }
                    }

                    // Dark style shows the smn action view and gives it actionListener; with
                    // needSubStyle, its bottom margin becomes 74 dp in pixels while the other
                    // margins stay. The other style uses the sml button with a variant listener
                    // instead.
                    if (NoMediaPermissionUiStyle.darkModeEnabled()) {
                        val actionView = root.findViewById<View>(R.id.smn)
                        ViewHelpers.setViewVisibility(0, actionView)
                        ViewHelpers.setClickListener(actionListener, actionView)
                        if (needSubStyle) {
                            val actionGroup = root.findViewById<ViewGroup>(R.id.smn)
                            var params: ViewGroup.MarginLayoutParams? = null
                            val layoutParams = actionGroup.layoutParams
                            if (layoutParams is PanelLayoutParams) {
                                params = layoutParams as ViewGroup.MarginLayoutParams
                                params.setMargins(
                                    params.leftMargin,
                                    params.topMargin,
                                    params.rightMargin,
                                    DimensionUtils2.toPixelSize(DpConverter2.convert(74))
                                )
                            }
                            ViewHelpers.setLayoutParams(params, actionGroup)
                        }
                    } else {
                        val actionButton = root.findViewById<PermissionButton>(R.id.sml)
                        actionButton.setOnVariantChangedListener(AwS564S0100000_2(this, 79))
                        ViewHelpers.setButtonVisibility(actionButton, 0)
                        ViewHelpers.setButtonClickListener(actionButton, actionListener)
                    }
                }
                // The mask is shown whenever the permission container is made visible.
                placeholderController.setMaskShown(true)
            } else {
                ViewHelpers.setGroupVisibility(8, loadingContainer)
                ViewHelpers.setGroupVisibility(0, formalContainer)
                placeholderController.setMaskShown(false)
            }
            // Runs for both the masked and the skip-mask cases without permission.
            placeholderController.updateState(false, isResumed)
        }
        // Requests layout so the visibility changes above take effect in one pass.
        root.requestLayout()
    }

    /**
     * The duration is the time since loadStartMillis; for example, a start 1200 ms ago logs 1200.
     * It is sent with type 3, the shoot way and the item count.
     */
    override fun reportFetchPerformance(first: Int, second: Int, count: Int) {
        EventTracker6.onEvent(
            "tool_performance_fetch_album_assets",
            EventParams7().apply {
                appendLong((System.currentTimeMillis() - loadStartMillis), "duration")
                appendInt(3, "type")
                appendString("shoot_way", shootWay)
                appendInt(count, "count")
            }.params
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup {
        // The preloaded inflater is used only when the current scene is an InflaterProvider and
        // the PreloadAlbumUserStrategy value is true. Otherwise the layout is inflated without
        // attaching it to the container.
        val scene: Scene? = FullViewTemplate.get().sceneService().getCurrentScene(requireActivity())
        val layoutId = if (isNoImageLayout()) R.layout.cw3 else R.layout.cw2
        val view = if (scene is InflaterProvider && StrategyManager6.getValue(PreloadAlbumUserStrategy::class.java) as Boolean) {
            PreloadedLayoutInflater.inflate(scene, layoutId, this) as? ViewGroup
        } else {
            ViewHelpers.inflate(inflater, layoutId, container, false) as? ViewGroup
        }

        // Must be set before updatePermissionView at the end, which would otherwise return early.
        contentView = view
        recyclerView = view!!.findViewById(R.id.jzd)
        // The view pool comes from MediaRecycledViewPoolProvider instead of a pool owned by this
        // RecyclerView.
        recyclerView!!.setRecycledViewPool(MediaRecycledViewPoolProvider.getPool(this))
        emptyHint = view.findViewById(R.id.j_b)

        // The no-image layout keeps the loading and empty views in stubs, inflated later by
        // ensureLoadingViewInflated and setMediaList; the full layout binds them directly.
        if (isNoImageLayout()) {
            loadingStub = view.findViewById(R.id.view_stub_loading)
            noImageStub = view.findViewById(R.id.view_stub_no_image)
        } else {
            emptyText = view.findViewById(R.id.oov)
            loadingView = view.findViewById(R.id.k05)
        }

        (recyclerView as? AlbumFastScrollRecyclerView)?.apply {
            // Fast scroll is turned on only when the RecyclerView is an
            // AlbumFastScrollRecyclerView.
            setFastScrollEnabled(true)
            setFastScrollListener(this@AlbumFragment.fastScrollListener)
        }

        // Applies the initial permission state, with false for the flag forwarded to
        // placeholderController.
        updatePermissionView(permissionStatus.isGranted(), false)
        return view
    }
}
