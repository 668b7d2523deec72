/*
 * Shows a grid of stickers for one category tab and switches between four layouts: list, empty,
 * loading and error. On construction it starts observing the view model's sticker list and shows
 * only the loading layout. loadStickers either emits a fetch intent or, for the multi-guest panel,
 * reuses that panel's state. Both paths end in applyEffects, which tags the effects, fills the
 * adapter and decides where to scroll. Requests are limited to one per second per instance. The
 * companion's scrollPending flag is shared by all instances and is cleared once a scroll to the
 * first inserted sticker has run.
 */
package app.ui

import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import com.bytedance.android.live.effect.sticker.data.MultiGuestStickerViewModel
import com.bytedance.android.live.effect.sticker.data.StickerEffectViewModel
import com.bytedance.android.live.effect.sticker.list.SpannedGridLayoutManager
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.livesdk.livesetting.broadcast.LiveEffectLoadOptSetting
import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class NormalStickerListView private constructor(
    parent: ViewGroup,
    private val listProvider: EffectListProvider?,
    val viewModel: StickerEffectViewModel,
    dataChannel: DataChannel,
    gridLayoutManager: SpannedGridLayoutManager
) : BaseStickerViewHolder(parent, dataChannel, R.layout.gem, StickerEffectAdapter(dataChannel, viewModel), gridLayoutManager) {

    /**
     * Public entry point that supplies a vertical SpannedGridLayoutManager, which init then
     * configures.
     */
    constructor(
        parent: ViewGroup,
        listProvider: EffectListProvider?,
        viewModel: StickerEffectViewModel,
        dataChannel: DataChannel
    ) : this(parent, listProvider, viewModel, dataChannel, SpannedGridLayoutManager(GridOrientation.VERTICAL))

    @Volatile private var pendingTimestamp = 0L
    /**
     * Time in milliseconds of the last call that got past the throttle. Starting at 0 lets the
     * first call through.
     */
    private var lastRequestTime = 0L
    /**
     * The multi-guest view model is created only when loadStickers first reads its panel state.
     */
    private val multiGuestViewModel = lazy {
        MultiGuestStickerViewModel()
    }
    /**
     * Kept so onRelease can cancel the observing coroutine.
     */
    private var observeJob: Job? = null

    init {
        // Each position's span comes from the adapter. The layout is requested again after the
        // provider is installed, and span sizes are cached from then on.
        gridLayoutManager.spanSizeProvider = SpanSizeProvider { position -> adapter.getSpanSize(position) }
        gridLayoutManager.requestLayout()
        gridLayoutManager.isSpanSizeCacheEnabled = true
        // Tapping the error layout emits a RefreshIntent through initStickerListCoroutine.
        errorLayout.setOnClickListener {
            viewModel.viewModelScope.launch { initStickerListCoroutine(this@NormalStickerListView) }
        }
        observeJob = viewModel.viewModelScope.launch { observeStickerList(this@NormalStickerListView) }
        // Until the first list arrives, only the loading layout is shown.
        loadingLayout.setVisible()
        startLoading()
        errorLayout.setInvisible()
        recyclerView.setInvisible()
        emptyLayout.setInvisible()
    }

    /**
     * The reload is still subject to loadStickers' one-second throttle. The pending scroll runs
     * here only if the adapter already holds effects; otherwise it waits for applyEffects.
     */
    override fun onRefresh() {
        if (selectedCategory?.key?.isNotEmpty() == true) {
            loadStickers(selectedCategory, isCurrentTab)
        }
        if (scrollPending && adapter.effects.isNotEmpty()) {
            layoutManager.scrollToPosition(findSelectedPosition())
            scrollPending = false
        }
    }

    override fun onRelease() {
        observeJob?.cancel(null)
    }

    /**
     * The category is loaded before the base class handles selection.
     */
    override fun onSelected() {
        if (selectedCategory?.key?.isNotEmpty() == true) {
            loadStickers(selectedCategory, isCurrentTab)
        }
        super.onSelected()
    }

    /**
     * Logs the item count and category key after a successful load. For the "trending" key with
     * page loading allowed, existing scroll listeners are cleared first so repeated successes
     * don't stack load-more listeners.
     */
    override fun onLoadSuccess(category: StickerCategory, refresh: Boolean, effectState: String, onLoaded: () -> Unit) {
        super.onLoadSuccess(category, refresh, effectState, onLoaded)
        val builder = StringBuilderUtils.newStringBuilder()
        builder.append(adapter.itemCount)
        builder.append(", ")
        builder.append(selectedCategory?.key ?: "")
        Logger.info("EffectMonitor#loadmore", StringBuilderUtils.release(builder))
        
        if (LiveEffectLoadOptSetting.INSTANCE.allowPageLoad() && 
            (selectedCategory?.key == "trending")) {
            recyclerView.clearOnScrollListeners()
            recyclerView.addOnScrollListener(LoadMoreScrollListener(this, 8))
        }
    }

    fun loadStickers(category: StickerCategory?, shouldAutoSelect: Boolean) {
        if (category == null) return
        
        val currentTime = System.currentTimeMillis()
        // Example: calls at 5000 ms and 6000 ms pass, a call at 5600 ms is dropped. The time is
        // recorded before the empty-key check, so an empty key also blocks the next second.
        if (currentTime - lastRequestTime < 1000) return
        lastRequestTime = currentTime
        
        if (category.key.isEmpty()) {
            updateEmptyState()
            return
        }
        
        // The multi-guest panel reuses the list already held by its own view model
        if (panelType == StickerPanelType.MULTI_GUEST && shouldAutoSelect) {
            // If the multi-guest panel has no state yet, nothing is loaded and the current layouts
            // stay as they are.
            val panelState = multiGuestViewModel.value.panelState.value
            if (panelState != null) {
                applyEffects(panelState, category, true, false)
            }
        } else {
            // The fetched list comes back through the observer started in init, not through this
            // call.
            viewModel.viewModelScope.launch {
                viewModel.intents.emit(FetchStickerListIntent(category.key))
            }
        }
    }

    /**
     * Returns the adapter index of the first sticker the list provider gives for this panel type.
     * Returns 0 when there is no provider, its list is empty, or the sticker is not in the
     * adapter.
     */
    fun findSelectedPosition(): Int {
        val insertStickers = listProvider?.getEffects(panelType)
        val firstInsertSticker = if (listProvider != null && insertStickers != null) insertStickers.firstOrNull() else null
        val index = adapter.effects.indexOf(firstInsertSticker)
        return if (index == -1) 0 else index
    }

    fun applyEffects(effects: List<LiveEffect>, category: StickerCategory?, autoPlay: Boolean, force: Boolean) {
        if (effects.isNotEmpty()) {
            recyclerView.setVisible()
            emptyLayout.setInvisible()
            loadingLayout.setInvisible()
            errorLayout.setInvisible()
            
            // The effects are tagged in place with the category's name and key before they reach
            // the adapter.
            for (effect in effects) {
                effect.setCategoryKey(category?.name)
                effect.setKey(category?.key)
            }
            
            val insertStickers = listProvider?.getEffects(panelType)
            val firstInsertSticker = if (listProvider != null && insertStickers != null) insertStickers.firstOrNull() else null
            
            adapter.setEffectList(effects, autoPlay, firstInsertSticker, panelType, rootView.context)
            
            // A pending scroll takes priority and is consumed once, so later refreshes don't jump
            // back.
            if (scrollPending) {
                layoutManager.scrollToPosition(findSelectedPosition())
                scrollPending = false
            } else {
                val insertSticker = InsertStickerManager.findSlot("")?.effect
                if (isCurrentTab) {
                    adapter.effects.indexOf(insertSticker)
                }
                // While an anchor is interacting on the current tab, the list scrolls to the
                // inserted sticker's index in the insert-sticker list. An index of 0 or -1 falls
                // through, and the return skips the autoPlay scroll below.
                if (ViewUtils.isAnchor() &&
                    isCurrentTab &&
                    ServiceLocator.get(IInteractService::class.java).isInteracting() &&
                    insertSticker != null) {
                    val stickerIndex = InsertStickerManager.getInsertStickers("").indexOf(insertSticker)
                    if (stickerIndex > 0) {
                        layoutManager.scrollToPosition(stickerIndex)
                        return
                    }
                }
                // Only a forced autoPlay scrolls to position 1.
                if (autoPlay && force) {
                    layoutManager.scrollToPosition(1)
                }
            }
        } else {
            // An empty result shows the empty layout, not the error layout.
            emptyLayout.setVisible()
            loadingLayout.setInvisible()
            updateDefaultEmpty()
            errorLayout.setInvisible()
            recyclerView.setInvisible()
        }
    }

    /**
     * Shows the error layout only when the adapter holds no effects. If effects are already shown,
     * the view is left unchanged.
     */
    fun updateEmptyState() {
        if (adapter.effects.isEmpty()) {
            errorLayout.setVisible()
            emptyLayout.setInvisible()
            loadingLayout.setInvisible()
            updateDefaultEmpty()
            recyclerView.setInvisible()
        }
    }

    companion object {
        /**
         * Shared by every instance, so one list's scroll consumes the request for all of them.
         */
        var scrollPending = false
    }
}
