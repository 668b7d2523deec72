/*
 * Sets up a sticker grid inside a given root view and binds it to a StickerSearchViewModel.
 * Property initializers look up the RecyclerView, the empty text and the search bar, and compute a
 * grid layout from the screen width. The init block then configures the RecyclerView (cell type,
 * padding, span count, decorations, listeners) and calls initializeViewModel last. That step feeds
 * the view model's sticker and state LiveData into pagingController and wires the listeners into
 * the view model. It also removes the layout listener when the lifecycle owner is destroyed. The
 * two getters read sticker ids back from the RecyclerView's current items and skip any item that
 * is not a StickerItemHolder.
 */
package app.ui

import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.common.model.StickerItem
import com.ss.android.ugc.aweme.im.service.resourcemanage.IDMResourceManagementService
import com.ss.android.ugc.aweme.im.sticker.impl.ui.views.gifpanel.StickerSearchViewModel
import com.ss.android.ugc.aweme.im.sticker.impl.ui.views.gifpanel.list.StickerPowerCell
import com.ss.android.ugc.tiktok.lite.R

/**
 * Embedded GIF panel that shows stickers in a grid.
 *
 * @param rootView The root view of the embedded GIF panel
 * @param viewModel The StickerSearchViewModel for data and event management
 * @param lifecycleOwner The LifecycleOwner for observing LiveData
 * @param panelListener Panel listener handed to the view model
 * @param clickHandler Optional click handler for sticker items; a default one is used when null
 */
class EmbeddedGifPanel(
    val rootView: View,
    val viewModel: StickerSearchViewModel,
    val lifecycleOwner: LifecycleOwner,
    panelListener: EmbeddedPanelListener,
    val clickHandler: ((View, StickerItem) -> Boolean)? = null,
    val onVisibleChange: ((Boolean) -> Unit)? = null,
    val onLoadStateChange: ((Boolean) -> Unit)? = null,
    val onStateChange: ((Boolean) -> Unit)? = null,
    val autoLoad: Boolean = false
) {

    companion object {
        const val INITIAL_INDEX = 0
    }

    // Not supported; always throws.
    constructor() : this(
        throw NullPointerException(),
        throw NullPointerException(),
        throw NullPointerException(),
        throw NullPointerException()
    )

    /**
     * Declared above the init block, so it is already set when initializeViewModel copies it into
     * the view model.
     */
    val panelListener: StickerPanelListener = panelListener

    var initialIndex = 0

    var isBound = false

    // Layout change listener, only attached when the toggle is enabled
    var layoutChangeListener: LayoutChangeListener11? = null

    /**
     * Receives every sticker data and state update once initializeViewModel starts observing the
     * view model's LiveData.
     */
    val pagingController = StickerPopupController(EmbeddedStickerCallback(this))

    // Cached grid layout calculation results
    var gridConfig: StickerLayoutParams = StickerLayoutCalculator.computeLayout(
        DisplayUtils.getScreenWidth(DomainCapabilityFetcher.appContext),
        DimensionUtils2.toPxInt(DpConverter2.dpToPx(16f))
    )

    /**
     * Nullable because findViewById returns null when the id is absent from rootView; init then
     * skips all RecyclerView setup, and later calls use safe calls.
     */
    var rootRecyclerView: CommentRecyclerView? = rootView.findViewById(R.id.sap)

    var emptyText: TuxTextView? = rootView.findViewById(R.id.vdi)

    var searchBar: StatusView4? = rootView.findViewById(R.id.vdj)

    init {
        val recyclerView = rootRecyclerView
        if (recyclerView != null) {
            recyclerView.registerCellTypes(StickerPowerCell::class.java)
            val paddingTop = DimensionUtils2.toPxInt(DpConverter2.dpToPx(0))
            val paddingStart = DimensionUtils2.toPxInt(DpConverter2.dpToPx(16))
            val paddingEnd = DimensionUtils2.toPxInt(DpConverter2.dpToPx(16))
            ViewPaddings.setPaddingRelative(recyclerView, paddingStart, paddingTop, paddingEnd)
            val context = recyclerView.context
            val spanCount = gridConfig.columnCount
            // The span count comes from gridConfig as computed during construction.
            recyclerView.layoutManager = object : GridLayoutManager(context, spanCount) {}

            // Created regardless of the toggle, so the onDestroy observer always has a listener
            // reference to remove.
            layoutChangeListener = LayoutChangeListener11(this, recyclerView, 0)

            if (FeatureToggle11.isEnabled()) {
                recyclerView.addOnLayoutChangeListener(layoutChangeListener)
            }

            // With no item animator, data updates redraw cells without change animations.
            recyclerView.itemAnimator = null

            // 清除所有现有的ItemDecoration，添加新的Decoration
            val itemDecoration = recyclerView.itemDecorationCount
            // Removes from the last index downward so the remaining indices stay valid; with 3
            // decorations it removes index 2, then 1, then 0.
            for (i in itemDecoration - 1 downTo 0) {
                recyclerView.removeItemDecorationAt(i)
            }
            // The same 23dp pixel value is passed for both gap arguments of the spacing
            // decoration.
            val gapByPx = DimensionUtils2.toPxInt(DpConverter2.dpToPx(23))
            recyclerView.addItemDecoration(SpacingItemDecoration16(gapByPx, gapByPx))
            recyclerView.addOnScrollListener(GifPanelScrollListener(recyclerView, this, 0))
            // Skipped when the resource management service cannot be resolved.
            pluggableSpi(IDMResourceManagementService::class.java)?.bindRecyclerView(recyclerView)
            recyclerView.addListener(StickerLoadCallback(recyclerView, this))
        }
        // Stores the view model on the RecyclerView under R.id.jvi, so code that holds the view
        // can fetch it with getTag.
        rootRecyclerView?.setTag(R.id.jvi, viewModel)

        // Must run after the lines above, because it uses panelListener, pagingController,
        // layoutChangeListener and rootRecyclerView.
        initializeViewModel()
    }

    /**
     * Get current GIF IDs in the panel.
     */
    fun getStickerIds(): List<Long> = rootRecyclerView?.state?.getItems()?.mapNotNull {
        (it as? StickerItemHolder)?.stickerItem?.let { item ->
            StickerConverter.toLongId(item)
        }
    } ?: emptyList()

    /**
     * Get current GIF IDs in the panel as strings.
     */
    fun getStickerIdStrings(): List<String> = rootRecyclerView?.state?.getItems()?.mapNotNull {
        (it as? StickerItemHolder)?.stickerItem?.let { item ->
            StickerConverter.toStringId(item)
        }
    } ?: emptyList()

    private fun initializeViewModel() {
        with(viewModel) {
            panelListener = this@EmbeddedGifPanel.panelListener
            // A caller-supplied clickHandler becomes the view model's long-click handler; when it
            // is null, a StickerLongClickFunction bound to this panel is used instead.
            longClickHandler = this@EmbeddedGifPanel.clickHandler ?: StickerLongClickFunction(this@EmbeddedGifPanel)

            // Observe sticker data
            stickerLiveData.observe(
                this@EmbeddedGifPanel.lifecycleOwner,
                Observer { data ->
                    pagingController.onDataChanged(data)
                }
            )

            // Observe state changes
            stateLiveData.observe(
                this@EmbeddedGifPanel.lifecycleOwner,
                Observer { state ->
                    pagingController.onStateChanged(state)
                }
            )

            // The removal runs even when the toggle kept the listener from being added; removing
            // an unregistered layout listener does nothing.
            this@EmbeddedGifPanel.lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    rootRecyclerView?.removeOnLayoutChangeListener(layoutChangeListener)
                }
            })

            // Initial populate
            rootRecyclerView?.setData(dataSource.value as BasePageSource?)
        }
        // Set only after the observers are registered and the initial data is pushed.
        isBound = true
    }
}
