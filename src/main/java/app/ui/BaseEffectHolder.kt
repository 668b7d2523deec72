/*
 * Renders one effect cell in a sticker panel and turns taps on it into selection requests. Binding
 * sets the name, icon, padding and whitelist opacity, and state updates drive the loading
 * indicator and download progress. A click either emits a StickerSelectRequest or, when a setting
 * is on and the device is offline, records a pending selection in the CategoryStickerAdapter's
 * viewStateTracker and redraws the affected cells. Several objects are shared: the tracker, the
 * task queue's current effect and dataSource.selectedPositionLive. bindEffectState writes
 * selectedPositionLive, and onClick later reads it to find the cell to refresh.
 */
package app.ui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.ss.android.ugc.effectmanager.common.utils.NetworkUtils
import com.ss.android.ugc.effectmanager.effect.model.Effect

/**
 * useWhitelist defaults to false, so the whitelist dimming and click blocking below run only when
 * a caller turns them on; sessionState is accepted but neither stored nor passed to the base
 * class.
 */
open class BaseEffectHolder(
    itemView: View,
    downloadView: StickerDownloadView,
    repository: StickerController2,
    sessionState: EffectRepository8,
    panelState: EffectPanelState,
    val useWhitelist: Boolean = false
) : EffectViewHolderBase(itemView, downloadView, repository, panelState), SimpleCallback3 {

    /**
     * Looks up the holder at position in the parent RecyclerView and, if it is a BaseEffectHolder,
     * clears its loading indicator and asks for a rebind. It returns silently when this cell is
     * detached or position is not below itemCount; callers pass only non-negative positions.
     */
    fun refreshHolderAt(position: Int) {
        val recyclerView = try {
            itemView.parent as? RecyclerView ?: return
        } catch (e: Exception) {
            return
        }
        // bindingAdapter is null once this holder is unbound, and then no lookup happens.
        val adapter = bindingAdapter
        val holder = if (adapter != null && position < adapter.itemCount) {
            recyclerView.findViewHolderForAdapterPosition(position)
        } else null
        (holder as? BaseEffectHolder)?.let { base ->
            EffectImageLoader.setLoadingState(
                base.downloadView,
                loading = false,
                primaryLoading = dataSource.loadingLive.value ?: false
            )
            bindingAdapter?.notifyItemChanged(position)
        }
    }

    /**
     * When compression is enabled the loader receives the whole URL list; otherwise it receives
     * only the first URL, and an empty list loads nothing.
     */
    override fun bindContent(position: Int, data: Effect) {
        data.name?.let {
            downloadView.setText(it)
        }
        if (FeatureConfigHolder.instance.isCompressEnabled()) {
            val urlList = data.iconUrl.urlList
            // -1L means no resource; the monitor and chained listener are attached only if the
            // panel supplies a placeholder or an error image.
            if (panelState.getPlaceholderRes() == -1L && panelState.getErrorRes() == -1L) {
                EffectImageLoader.loadImageList(downloadView, data, urlList, null, null)
            } else {
                val listener = StickerLoadMonitor()
                EffectImageLoader.loadImageList(
                    downloadView, data, urlList, listener,
                    ChainedImageListener2(panelState, logger, 1)
                )
            }
        } else {
            data.iconUrl.urlList.firstOrNull()?.let { url ->
                if (panelState.getPlaceholderRes() == -1L && panelState.getErrorRes() == -1L) {
                    EffectImageLoader.loadImage(downloadView, data, url, null, null)
                } else {
                    EffectImageLoader.loadImage(
                        downloadView, data, url, StickerLoadMonitor(),
                        ChainedImageListener2(panelState, logger, 1)
                    )
                }
            }
        }
        itemView.contentDescription = data.name
        if (EffectUtils7.isRecommended(data)) {
            // Recommended effects get a 3dp inset; others are reset to zero because recycled
            // holders would otherwise keep the padding of an earlier effect.
            val padding = DisplayUtils.dpToPxSystem(3.0f).toInt()
            downloadView.imageView.setPadding(padding, padding, padding, padding)
        } else {
            downloadView.imageView.setPadding(0, 0, 0, 0)
        }

        // A disallowed effect is dimmed to 0.45 and returns early; every other path resets alpha
        // to 1.0 so a recycled cell does not stay dimmed.
        if (useWhitelist) {
            val manager = panelState.getWhitelistManager()
            if (manager != null && !manager.isEffectAllowed(data, null)) {
                ViewUtils5.setAlpha(itemView, 0.45f)
                return
            }
        }
        ViewUtils5.setAlpha(itemView, 1.0f)
    }

    /**
     * Builds selection parameters for emitting selection events.
     */
    open fun buildEventParams(position: Int, data: Effect): StickerSelectRequest<Effect> {
        // The position is resolved against the category key of this holder's categoryIndex. The
        // request is marked as not a user click but forced to apply, and its callback hides this
        // cell's loading animation.
        return StickerSelectRequest(
            effect = data,
            position = EffectSourceHelper.resolvePosition(
                panelState,
                data,
                position,
                EffectCategoryUtils2.getCategoryModel(
                    panelState,
                    categoryIndex
                )?.key
            ),
            panelIndex = categoryIndex,
            userClick = false,
            forceApply = true,
            extra = Bundle().apply {
                ViewUtils5.putString("tab_type", "main_panel", this)
                // This overwrites the shared event info's sourceTag every time params are built,
                // not only when the bundle is read.
                panelState.getEventInfo().sourceTag = "click_main_panel"
                ViewUtils5.putString("prop_launch_ui_point", "effect_panel", this)
                ViewUtils5.putString("enter_method", "click_main_panel", this)
            },
            stickerEventSender = this,
            binderSelectEvent = null,
            callback = { notifyChanged() }
        )
    }

    /**
     * Final, because the request callback built in buildEventParams relies on it only hiding the
     * loading animation.
     */
    final override fun notifyChanged() {
        downloadView.hideLoadingAnim()
    }


    override fun bindEffectState(
        effect: Effect,
        status: DownloadState7?,
        progress: Int?,
        position: Int
    ) {
        // Recycled holders receive updates for other effects; anything not matching the bound data
        // is ignored.
        if (effect.effectId != data?.effectId) return

        // With no effectMatcher the cell is never treated as current. The flag decides whether the
        // task queue's current effect or the panel's selected effect is compared.
        val isCurrent = effectMatcher?.matches(
            if (FeatureFlags118.isEnabled()) {
                panelState.getTaskQueue().getCurrentEffect()
            } else {
                panelState.getSelectedEffect()
            },
            effect
        ) == true

        if (isCurrent) {
            // onClick reads this value to know which cell to refresh before a new selection.
            dataSource.selectedPositionLive.value = position
            EffectImageLoader.setLoadingState(
                downloadView,
                loading = true,
                primaryLoading = dataSource.loadingLive.value ?: false
            )
        } else {
            EffectImageLoader.setLoadingState(
                downloadView,
                loading = false,
                primaryLoading = dataSource.loadingLive.value ?: false
            )
        }

        updateDownloadState(status, progress)

        // If this cell is current while a preload is pending, auto-advance is turned off and a
        // select is emitted at once, using layoutPosition rather than the passed position.
        if (isCurrent && panelState.isPreloadPending()) {
            panelState.setAutoLoadNext(false)
            data?.let { fx ->
                dataSource.emitSelectNow(
                    buildEventParams(layoutPosition, fx)
                )
            }
        }
    }

    override fun onClick(view: View) {
        // Recording is optional; when it has started, each exit below flushes before returning.
        val clickStart = MethodIDManager.shouldRecord(202414)
        val effect = data ?: run {
            if (clickStart) MethodIDManager.flush()
            return
        }
        val position = adapterPosition
        // -1 is RecyclerView.NO_POSITION, which is returned while the item is being removed or a
        // layout is pending.
        if (position == -1) {
            if (clickStart) MethodIDManager.flush()
            return
        }

        if (useWhitelist) {
            val whitelistManager = panelState.getWhitelistManager()
            if (whitelistManager != null && !whitelistManager.isEffectAllowed(effect, null)) {
                // Show message if effect is not allowed in current whitelist.
                panelState.getWhitelistManager()?.getDisallowedMessageRes(effect, null)
                    ?.let { messageResId ->
                        ToastBuilder6(itemView).apply {
                            setTextRes(messageResId)
                        }.show()
                    }
                // Exit if effect is not allowed to proceed.
                if (clickStart) MethodIDManager.flush()
                return
            }
        }
        // Determine network availability before proceeding.
        var offLine = false
        var handledOffline = false
        SettingsManager.getInstance()
        // The offline handling runs only when the setting is true (true by default) and no network
        // is available.
        if (SettingsManager.getBooleanValue(
                "sticker_selection_fix_ab",
                true
            ) && !NetworkUtils.isNetworkAvailable(itemView.context)
        ) {
            offLine = true
            val recyclerView = itemView.parent as? RecyclerView

            val adapter = bindingAdapter as? CategoryStickerAdapter
            val stateTracker = adapter?.viewStateTracker
            // Without a RecyclerView parent, a CategoryStickerAdapter and its tracker, the click
            // falls through with offLine true but handledOffline false.
            if (recyclerView != null && adapter != null && stateTracker != null) {
                val adapterPosition = absoluteAdapterPosition
                val selectedId = panelState.getSelectedEffect()?.effectId
                val isEffectSelected = effect.effectId == selectedId

                val prevSelectedId = stateTracker.selectedId
                val prevSelectedPos = stateTracker.selectedPos
                val prevSelectedEffect = stateTracker.effect

                // This stores the selected effect's adapter position in categoryIndex and its id
                // in path, so the else branch can find that cell later.
                if (!selectedId.isNullOrEmpty()) {
                    // Remember where the currently selected effect sits in the adapter.
                    val index = adapter.idPositionMap[selectedId] ?: -1
                    if (index != -1) {
                        stateTracker.path = selectedId
                        stateTracker.categoryIndex = index
                    }
                }

                // A second tap on the pending effect while another effect is the panel's selection
                // cancels it. For example, tap A offline (tracker selectedId = A), then tap A
                // again while B is selected: A's pending and template state is cleared.
                if (!isEffectSelected && prevSelectedId != null && prevSelectedId == effect.effectId) {
                    // If the same effect is clicked, hide any loading animation.
                    if (panelState.isEffectDownloading(effect)) {
                        panelState.startDownload(effect)
                    }
                    val loading = dataSource.loadingLive.value ?: false
                    EffectImageLoader.setLoadingState(this.downloadView, false, loading)
                    downloadView.hideLoadingAnim()

                    // Reset selection state.
                    stateTracker.selectedId = null
                    stateTracker.selectedPos = -1
                    stateTracker.effect = null
                    stateTracker.templateId = null
                    stateTracker.position = -1
                    panelState.getTaskQueue().setCurrentEffect(null)

                    notifyPosition(recyclerView, adapterPosition)
                    if (clickStart) MethodIDManager.flush()
                    return
                }

                // Tapping a different effect drops the earlier pending one: its holder is redrawn
                // without loading and the pending fields are cleared.
                if (prevSelectedId != null && prevSelectedId != effect.effectId) {
                    // Reset previous selection if any.
                    if (prevSelectedEffect != null) {
                        if (panelState.isEffectDownloading(prevSelectedEffect)) {
                            panelState.startDownload(prevSelectedEffect)
                        }
                    }
                    updateHolderSelection(
                        recyclerView,
                        this@BaseEffectHolder,
                        prevSelectedPos
                    )
                    stateTracker.selectedId = null
                    stateTracker.selectedPos = -1
                    stateTracker.effect = null
                    // Reset current effect in tasks.
                    panelState.getTaskQueue().setCurrentEffect(null)
                }

                // Update UI for newly selected effect or preserve current selection.
                if (isEffectSelected) {
                    // prevSelectedId was read before the reset above, so this is true whenever any
                    // pending entry existed. Its old position is redrawn and the click returns
                    // without emitting.
                    if (prevSelectedId != null) {
                        updateHolderSelection(recyclerView, this@BaseEffectHolder, prevSelectedPos)
                        val loading = dataSource.loadingLive.value ?: false
                        EffectImageLoader.setLoadingState(this.downloadView, true, loading)
                        stateTracker.templateId = effect.effectId
                        stateTracker.position = adapterPosition
                        stateTracker.selectedId = null
                        stateTracker.selectedPos = -1
                        stateTracker.effect = null
                        panelState.getTaskQueue().setCurrentEffect(effect)
                        notifyPosition(recyclerView, adapterPosition)
                        if (clickStart) MethodIDManager.flush()
                        return
                    } else {
                        // No pending selection: just mark this effect as current.
                        stateTracker.selectedId = null
                        stateTracker.selectedPos = -1
                        stateTracker.effect = null
                        stateTracker.templateId = effect.effectId
                        stateTracker.position = adapterPosition
                        panelState.getTaskQueue().setCurrentEffect(effect)
                        // This marks the offline case as handled so the flag-driven refresh below
                        // is skipped, but the click still reaches the selection emit.
                        handledOffline = true
                    }
                } else {
                    // Determine new UI positions.
                    var newSelectedPos = stateTracker.categoryIndex
                    if (newSelectedPos == -1) {
                        newSelectedPos = (stateTracker.path ?: selectedId)?.let { adapter.idPositionMap[it] } ?: -1
                    }
                    updateHolderSelection(recyclerView, this@BaseEffectHolder, newSelectedPos)

                    // Remove highlight from previous selection if different.
                    val prevPos = stateTracker.position
                    // The previous template cell is cleared only when it is a different cell from
                    // the one tapped.
                    if (prevPos != -1 && prevPos != adapterPosition) {
                        updateHolderSelection(recyclerView, this@BaseEffectHolder, prevPos)
                    }
                    val loading = dataSource.loadingLive.value ?: false
                    EffectImageLoader.setLoadingState(this.downloadView, true, loading)
                    // The tapped effect becomes both the template and the pending selection, with
                    // its id, position and Effect stored together.
                    stateTracker.templateId = effect.effectId
                    stateTracker.position = adapterPosition
                    stateTracker.selectedId = effect.effectId
                    stateTracker.selectedPos = adapterPosition
                    stateTracker.effect = effect
                    panelState.getTaskQueue().setCurrentEffect(effect)
                    notifyPosition(recyclerView, adapterPosition)
                    handledOffline = true
                }
            }
        }

        // Read before the branch below, which may clear the current effect.
        val currentTaskEffect = panelState.getTaskQueue().getCurrentEffectLive().value
        // When isEffectDownloading(effect) is true, startDownload is called and the click ends
        // without emitting a selection.
        if (panelState.isEffectDownloading(
                effect
            )
        ) {
            // Start download and hide loading if network is offline.
            panelState.startDownload(effect)
            if (offLine) {
                val adapter = bindingAdapter as? CategoryStickerAdapter
                val viewStateTracker = adapter?.viewStateTracker
                // Offline, the template is dropped only if it is this effect, which undoes what
                // the block above recorded for this tap.
                if (viewStateTracker != null && viewStateTracker.templateId == effect.effectId) {
                    viewStateTracker.templateId = null
                    viewStateTracker.position = -1
                    val loading = dataSource.loadingLive.value ?: false
                    EffectImageLoader.setLoadingState(this.downloadView, false, loading)
                    panelState.getTaskQueue().setCurrentEffect(null)
                }
            }
            // Clear the current effect if it belongs to this holder.
            if (currentTaskEffect != null) {
                // The current effect is cleared only if the published selected position is this
                // cell. For example, with selected position 4, a tap at layoutPosition 4 clears
                // and refreshes cell 4, while a tap at 5 changes nothing.
                val targetPosition = dataSource.selectedPositionLive.value ?: -1
                if (targetPosition >= 0 && targetPosition == this.layoutPosition) {
                    panelState.getTaskQueue().setCurrentEffect(null)
                    refreshHolderAt(targetPosition)
                }
            }
            if (clickStart) MethodIDManager.flush()
            return
        }

        // Under the flag, the previously selected cell is refreshed first so its loading state
        // resets before the new selection is emitted.
        if (!handledOffline && FeatureFlags118.isEnabled() && currentTaskEffect != null) {
            val pos = dataSource.selectedPositionLive.value ?: -1
            if (pos >= 0) {
                refreshHolderAt(pos)
            }
        }
        // Uses the adapter position captured at the start of the click.
        val eventParams = buildEventParams(position, effect)
        dataSource.emitSelect(eventParams)
        if (clickStart) MethodIDManager.flush()
    }

    override fun onBindExtra(position: Int, status: DownloadState7?, progress: Int?, data: Any) {
        // A payload that is not an Effect throws ClassCastException.
        bindEffectState(data as Effect, status, progress, position)
    }

    companion object {
        /**
         * Clears the loading state of the holder at index when it is visible and is a
         * BaseEffectHolder; holder only supplies the loading flag. An off-screen index is only
         * notified, and -1 does nothing.
         */
        fun updateHolderSelection(
            recyclerView: RecyclerView,
            holder: BaseEffectHolder,
            index: Int
        ) {
            if (index != -1) {
                val viewHolderAtIndex = recyclerView.findViewHolderForAdapterPosition(index)
                val effectHolder = viewHolderAtIndex as? BaseEffectHolder
                effectHolder?.let { viewHolder ->
                    viewHolder.downloadView.let { dl ->
                        dl.hideLoadingAnim()
                        val loading = holder.dataSource.loadingLive.value ?: false
                        EffectImageLoader.setLoadingState(dl, false, loading)
                    }
                }
            }
            notifyPosition(recyclerView, index)
        }

        /**
         * -1 is ignored, and an adapter that is missing makes this a no-op.
         */
        fun notifyPosition(recyclerView: RecyclerView, index: Int) {
            if (index != -1) {
                recyclerView.adapter?.notifyItemChanged(index)
            }
        }

    }
}
